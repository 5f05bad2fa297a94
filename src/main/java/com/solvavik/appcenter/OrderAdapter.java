package com.solvavik.appcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Адаптер для списка заданий на экране
 */
public class OrderAdapter extends BaseAdapter {
    public ArrayList<CheatTask> tasks;     //Список заданий
    public LayoutInflater inflater;        //Средство из Android, позволяющее отображать дизайн, описанный в XML
    public Context ctx;

    public OrderAdapter(Context c, ArrayList<CheatTask> t) {
        tasks = t;
        ctx = c;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the CheatTask; the task itself is reached through
        // tasks.get(position).
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        if (view==null) v=inflater.inflate(R.layout.order_item, null);
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        TextView label=  (TextView) v.findViewById(R.id.label);
        TextView todo=  (TextView) v.findViewById(R.id.todo);
        CheatTask t = tasks.get(i);
        //Исправляем стоимость для того, чтобы всегда было два числа после запятой
        BigDecimal bd = new BigDecimal(t.cost);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        float newCost = bd.floatValue();
        String newCostStr = String.valueOf(newCost);
        while (newCostStr.substring(newCostStr.indexOf(".")+1).length() < 2) newCostStr += "0";
        //Заполняем пробелами, чтобы стоимость отображалась выровненной
        String order = ctx.getResources().getString(R.string.orderno)+t.orderNum;
        // Pads the label to 20 characters in total, counting the trailing " ₽". For example, an
        // orderno string of 3 characters plus order 42 gives an order length of 5; with the
        // 5-character cost "12.50", that leaves 20-5-2-5 = 8 spaces. A negative count adds no
        // spaces.
        int numspaces = 20-newCostStr.length()-2-order.length();
        String spaces = "";
        for (int j=0;j<numspaces;j++) spaces+=" ";
        //Ставим информацию в текстовое поле
        label.setText(ctx.getResources().getString(R.string.orderno) + t.orderNum+spaces+newCostStr+" ₽");
        //Указываем, что нужно сделать по заданию и устанавливаем соответствующую иконку
        todo.setTextColor(0xff000000);
        if (t.todo== CheatTask.TODO_INSTALL_APP) {
            todo.setText(ctx.getResources().getString(R.string.todo_install));
            icon.setImageResource(R.drawable.todo_install);
        }
        // For the don't-remove install, progress picks the text: 0 shows the generic instruction,
        // 1 a red prompt to open the app for 15 seconds, and 2 the one-hour keep notice that
        // matches the check in NotifService.
        if (t.todo== CheatTask.TODO_INSTALL_APP_DONTREMOVE) {
            if (t.progress==0) todo.setText(ctx.getResources().getString(R.string.todo_install_dontremove));
            if (t.progress==1) {
                todo.setTextColor(0xffff0000);
                todo.setText("Откройте установленное приложение и проведите в нем 15 секунд");
            }
            if (t.progress==2) {
                todo.setText("Не удаляйте приложение 1 час");
            }
            icon.setImageResource(R.drawable.todo_install);
        }
        if (t.todo== CheatTask.TODO_INSTALL_ONE_OF) {
            todo.setText(ctx.getResources().getString(R.string.todo_install_one_of));
            icon.setImageResource(R.drawable.todo_install_one_of);
        }
        if (t.todo== CheatTask.TODO_INSTALL_ONE_OF_DONTREMOVE) {
            todo.setText(ctx.getResources().getString(R.string.todo_install_one_of_dontremove));
            icon.setImageResource(R.drawable.todo_install_one_of);
        }
        if (t.todo== CheatTask.TODO_LIKE_VK) {
            todo.setText(ctx.getResources().getString(R.string.todo_like_vk));
            icon.setImageResource(R.drawable.todo_vk);
        }
        if (t.todo== CheatTask.TODO_REPOST_VK) {
            todo.setText(ctx.getResources().getString(R.string.todo_repost_vk));
            icon.setImageResource(R.drawable.todo_vk);
        }
        if (t.todo== CheatTask.TODO_SUBSCRIBE_VK) {
            todo.setText(ctx.getResources().getString(R.string.todo_subscribe));
            icon.setImageResource(R.drawable.todo_vk);
        }
        if (t.todo== CheatTask.TODO_VIEW) {
            todo.setText(ctx.getResources().getString(R.string.todo_view));
            icon.setImageResource(R.drawable.todo_view);
        }
        if (t.todo== CheatTask.TODO_VIEW_AND_CLICK) {
            todo.setText(ctx.getResources().getString(R.string.todo_click));
            // Later matches override the generic click text; adnet is compared case-insensitively
            // and must be non-null for this task type.
            if (t.adnet.equalsIgnoreCase("CATCUT")) {
                todo.setText("Перейдите, пропустите рекламу, введите Email и номер задания");
            }
            if (t.adnet.equalsIgnoreCase("OWIRONSOURCE")) {
                todo.setText("Выполните одно или несколько из заданий. Цена будет написана.");
            }
            if (t.adnet.equalsIgnoreCase("NATIVEXMULTI")) {
                todo.setText("Выполните одно или несколько из заданий. Цена будет написана.");
            }
            if (t.adnet.equalsIgnoreCase("WHITEMOBI")) {
                todo.setText("Установите и ОТКРОЙТЕ одно или несколько из приложений.");
            }
            icon.setImageResource(R.drawable.todo_click);
        }
        if (t.todo== CheatTask.TODO_RATE_APP) {
            todo.setText("Оцените это приложение");
            // A non-empty link means the app to rate is another one rather than this one.
            if ((t.link!=null)&&(!t.link.isEmpty()))
                todo.setText("Оцените другое приложение");
            icon.setImageResource(R.drawable.rate);
        }
        return v;
    }
}
