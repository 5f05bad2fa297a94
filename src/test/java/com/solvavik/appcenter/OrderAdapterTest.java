package com.solvavik.appcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {
    View row(int num, int todo, String adnet, float cost, int progress) {
        CheatTask t = new CheatTask();
        t.orderNum = num;
        t.todo = todo;
        t.adnet = adnet;
        t.cost = cost;
        t.progress = progress;
        ArrayList<CheatTask> tasks = new ArrayList<CheatTask>();
        tasks.add(t);
        return new OrderAdapter(RuntimeEnvironment.getApplication(), tasks).getView(0, null, null);
    }

    String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowShowsNumberAlignedCostTodoAndIcon() {
        View r = row(3, CheatTask.TODO_VIEW, "VUNGLE", 0.1f, 0);
        assertEquals("Задание №3    0.10 ₽", text(r, R.id.label));
        assertEquals("Просмотрите рекламу", text(r, R.id.todo));
        assertEquals(R.drawable.todo_view, icon(r));
        r = row(12, CheatTask.TODO_LIKE_VK, "VK", 12.345f, 0);
        assertEquals("Задание №12  12.35 ₽", text(r, R.id.label));
        assertEquals(R.drawable.todo_vk, icon(r));
        assertEquals("Перейдите, пропустите рекламу, введите Email и номер задания", text(row(1, CheatTask.TODO_VIEW_AND_CLICK, "CATCUT", 1, 0), R.id.todo));
    }

    @Test
    public void installAndKeepRowFollowsProgress() {
        assertEquals("Установите, откройте и не удаляйте приложение", text(row(3, CheatTask.TODO_INSTALL_APP_DONTREMOVE, "", 3, 0), R.id.todo));
        View r = row(3, CheatTask.TODO_INSTALL_APP_DONTREMOVE, "", 3, 1);
        assertEquals("Откройте установленное приложение и проведите в нем 15 секунд", text(r, R.id.todo));
        assertEquals(0xffff0000, ((TextView) r.findViewById(R.id.todo)).getCurrentTextColor());
        assertEquals("Не удаляйте приложение 1 час", text(row(3, CheatTask.TODO_INSTALL_APP_DONTREMOVE, "", 3, 2), R.id.todo));
    }
}
