/*
 * Supplies a fixed list of five payout methods for a list view. Row 0 is the webmoney entry and
 * rows 1 to 4 are mobile account top-ups that share one icon. Each row is inflated from
 * method_item or reused, then filled by its position.
 */
package com.solvavik.appcenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Адаптер для списка методов вывода
 */
public class MethodAdapter extends BaseAdapter {
    public LayoutInflater inflater;            //Средство из Android, позволяющее отображать дизайн, описанный в XML
    public Context ctx;

    public MethodAdapter(Context c) {
        ctx = c;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Fixed at five to match the position branches in getView; adding a method means raising
        // this count and adding a branch.
        return 5;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, so a selection is identified by index rather than by an
        // object.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = view;
        // A recycled row already holds the label and icon views, so inflation happens only on
        // first use; each of the five branches sets both views, so stale content is overwritten.
        if(view == null) {
            v = inflater.inflate(R.layout.method_item, null);
        }
        ImageView img = (ImageView) v.findViewById(R.id.qicon);
        TextView t = (TextView) v.findViewById(R.id.qlabel);
        if (i==0) {
            t.setText(ctx.getResources().getString(R.string.webmoney));
            img.setImageResource(R.drawable.webmoney);
        }
        if (i==1) {
            t.setText("Счет МТС");
            img.setImageResource(R.drawable.mobile);
        }
        if (i==2) {
            t.setText("Счет Билайн");
            img.setImageResource(R.drawable.mobile);
        }
        if (i==3) {
            t.setText("Счет Мегафон");
            img.setImageResource(R.drawable.mobile);
        }
        if (i==4) {
            t.setText("Счет Теле2");
            img.setImageResource(R.drawable.mobile);
        }
        return v;
    }

}
