package com.solvavik.appcenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Экран вывода средств: весь баланс выбранным методом на кошелек или номер телефона
 */
public class PayActivity extends AppCompatActivity {
    public SrvClient scl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        scl = new SrvClient(this);
        scl.email = getIntent().getStringExtra("email");
        final String method = getIntent().getStringExtra("method");
        final float sum = getIntent().getFloatExtra("sum", 0);
        final EditText payto = (EditText) findViewById(R.id.payto);
        final TextView result = (TextView) findViewById(R.id.payresult);
        ((TextView) findViewById(R.id.paymethod)).setText(getResources().getString(R.string.paymethod) + " " + method);
        ((TextView) findViewById(R.id.paysum)).setText(getResources().getString(R.string.bal) + " " + sum + " ₽");
        ((Button) findViewById(R.id.paybtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String res = scl.ask("pay", "&method=" + method + "&sum=" + sum + "&to=" + SrvClient.enc(payto.getText().toString()));
                if (res == null) res = getResources().getString(R.string.srverror);
                result.setText(res);
                Toast.makeText(PayActivity.this, res, Toast.LENGTH_LONG).show();
                if (res.equals("OK")) finish();
            }
        });
    }
}
