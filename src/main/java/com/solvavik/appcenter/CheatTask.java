package com.solvavik.appcenter;

import java.util.Date;

public class CheatTask {

    public static int
            TODO_VIEW=1,                                    //Просмотр
            TODO_VIEW_AND_CLICK=2,                          //Просмотр с переходом
            TODO_WATCH_VIDEO=3,                             //Просмотр видео
            TODO_INSTALL_APP=4,                             //Установка и открытие
            TODO_INSTALL_APP_DONTREMOVE=5,                  //Скачать, установить и не удалять
            TODO_INSTALL_ONE_OF=6,                          //Установить и открыть любое из приложений
            TODO_INSTALL_ONE_OF_DONTREMOVE=11,              //Установить одно из приложений и не удалять
            TODO_LIKE_VK=7,                                 //VK Лайк
            TODO_REPOST_VK=8,                               //VK Репост
            TODO_SUBSCRIBE_VK=9,                            //VK Подписаться
            TODO_RATE_APP=10;                                //Оценить приложение

    public int orderNum;
    public int todo;
    public String pkgname;                             //Имя пакета Android приложения для скачивания или просмотра
    public String link="";                             //Ссылка на какое-либо действо, которое надо произвести вручную
    public String adnet;                               //Наименование рекламной сети
    public float cost;                                 //Заработок по данному заданию, руб
    public int progress=0;                             //0 - не выполнено, 1 - обработка, 2 - на проверке
    public Date progressed = new Date(0);              //Время последнего изменения прогресса

}
