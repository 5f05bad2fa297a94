package com.solvavik.appcenter;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.appnextsdk.AppnextTrack;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdError;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.mikepenz.iconics.typeface.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.listeners.OnAdEventBase;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;
import com.white.mobi.sdk.IRewardsListener;
import com.white.mobi.sdk.WMManager;

import io.display.sdk.Controller;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, SessionListener, OnAdEventBase, RewardListener {
    public int RC_SIGN_IN = 1;
    public GoogleApiClient mGoogleApiClient;
    public Drawer.Result drwRes;
    public String TAG = "Main";
    public Boolean loggedin;
    public String dispName;
    public String advId;
    public VKAccessToken token;
    public int page,needdiff;
    public SrvClient scl;
    public Random rand;
    public int daysleft;

    public float balLast; //last balance for withdraw page

    private RevMobFullscreen fullscreen;
    public RevMob revmob;

    public CheatTask currTask;
    public Interstitial interstitial_Ad;//AppNext
    private Supersonic mMediationAgent;
    public long lastClick;
    public Boolean fullscreenIsLoaded;
    final VunglePub vunglePub = VunglePub.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loggedin=false;
        token=null;
        page=0;
        needdiff=0;
        rand=new Random();
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        prefs.edit().putBoolean("paused",false).commit();
        drwRes = new Drawer().withActivity(this)
                .withToolbar(toolbar)
                .withActionBarDrawerToggle(true)
                .withHeader(R.layout.drawer_header)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.orders).withIcon(FontAwesome.Icon.faw_home),
                        new PrimaryDrawerItem().withName(R.string.withdrawal).withIcon(FontAwesome.Icon.faw_google_wallet),
                        new PrimaryDrawerItem().withName(getResources().getString(R.string.refer)).withIcon(FontAwesome.Icon.faw_arrows),
                        new PrimaryDrawerItem().withName(R.string.entercode).withIcon(FontAwesome.Icon.faw_key),
                        new PrimaryDrawerItem().withName(R.string.help).withIcon(FontAwesome.Icon.faw_question).withIdentifier(2)


                ).withSelectedItem(0)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id, IDrawerItem drawerItem) {
                        if (!loggedin) Toast.makeText(MainActivity.this,getResources().getString(R.string.notloggedin),Toast.LENGTH_LONG).show();
                        else {
                            page = position;
                            if (page>0){
                                currTask = null;
                                SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
                                prefs.edit().putInt("ordernum", -1).commit();
                            }
                            LinearLayout orders=(LinearLayout)findViewById(R.id.orders);
                            LinearLayout wd=(LinearLayout)findViewById(R.id.wd);
                            LinearLayout refer=(LinearLayout)findViewById(R.id.refer);
                            LinearLayout entercode=(LinearLayout)findViewById(R.id.entercode);
                            LinearLayout help=(LinearLayout)findViewById(R.id.help);
                            if (page==0){
                                help.setVisibility(View.INVISIBLE);
                                wd.setVisibility(View.INVISIBLE);
                                refer.setVisibility(View.INVISIBLE);
                                entercode.setVisibility(View.INVISIBLE);
                                orders.setVisibility(View.VISIBLE);
                                refreshOrders();
                            }
                            if (page==1) {
                                setTitle(getResources().getString(R.string.withdrawal));
                                wd.setVisibility(View.VISIBLE);
                                refer.setVisibility(View.INVISIBLE);
                                entercode.setVisibility(View.INVISIBLE);
                                help.setVisibility(View.INVISIBLE);
                                orders.setVisibility(View.INVISIBLE);
                                loadWithdrawal();
                            }
                            if (page==2) {
                                setTitle(getResources().getString(R.string.refer));
                                wd.setVisibility(View.INVISIBLE);
                                refer.setVisibility(View.VISIBLE);
                                entercode.setVisibility(View.INVISIBLE);
                                help.setVisibility(View.INVISIBLE);
                                orders.setVisibility(View.INVISIBLE);
                                loadSelfCode();
                            }
                            if (page==3) {
                                setTitle(getResources().getString(R.string.entercode));
                                wd.setVisibility(View.INVISIBLE);
                                refer.setVisibility(View.INVISIBLE);
                                entercode.setVisibility(View.VISIBLE);
                                help.setVisibility(View.INVISIBLE);
                                orders.setVisibility(View.INVISIBLE);
                                loadUseCode();
                            }
                            if (page==4) {
                                help.setVisibility(View.VISIBLE);
                                orders.setVisibility(View.INVISIBLE);
                                wd.setVisibility(View.INVISIBLE);
                                refer.setVisibility(View.INVISIBLE);
                                entercode.setVisibility(View.INVISIBLE);
                                setTitle(getResources().getString(R.string.help));
                            }
                        }

                    }
                }).build();
        initAllAds();
        scl=new SrvClient(this);
        if (scl.tracking()) {
            Log.e(TAG,"AppNext tracked");
            AppnextTrack.track(this);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getResources().getString(R.string.server_client_id))
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this,this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        mGoogleApiClient.connect();
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }
    public void loadUseCode(){
        final Button applybtn=(Button)findViewById(R.id.applybtn);
        final TextView refdesc=(TextView)findViewById(R.id.entcodedesctv);
        final EditText entered=(EditText)findViewById(R.id.codeentered);
        if (scl.isApplied()){
            applybtn.setVisibility(View.INVISIBLE);
            entered.setVisibility(View.INVISIBLE);
            refdesc.setText(getResources().getString(R.string.entcodealready));
            applybtn.setOnClickListener(null);
        }
        else {
            applybtn.setVisibility(View.VISIBLE);
            entered.setVisibility(View.VISIBLE);
            refdesc.setText(getResources().getString(R.string.entcodedesc));
            applybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Boolean result = scl.applyCode(entered.getText().toString());
                    if (result) {
                        Toast.makeText(MainActivity.this, "Код успешно применен", Toast.LENGTH_LONG).show();
                        applybtn.setVisibility(View.INVISIBLE);
                        entered.setVisibility(View.INVISIBLE);
                        refdesc.setText(getResources().getString(R.string.entcodealready));
                        applybtn.setOnClickListener(null);
                    } else
                        Toast.makeText(MainActivity.this, "Код неверный или попытка ввести свой код", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
    public void loadSelfCode(){
        String code=scl.getSelfCode();
        TextView scode=(TextView)findViewById(R.id.selfcode);
        scode.setText(code);
    }
    public void startSvc(){
        Boolean running = false;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (NotifService.class.getName().equals(service.service.getClassName())) {
                running=true;
            }
        }
        if (!running) {
            Log.d(TAG,"Starting service");
            startService(new Intent(this, NotifService.class));
        }
    }

    public void updateUI(boolean loggedin){
        page=0;
        drwRes.setSelection(0, false);
        final View header=drwRes.getHeader();
        final TextView acc = ((TextView) header.findViewById(R.id.account));
        final LinearLayout ll =(LinearLayout)findViewById(R.id.login);
        final LinearLayout ol =(LinearLayout)findViewById(R.id.orders);
        final TextView res=(TextView)findViewById(R.id.loginstatus);

        final Button retrybtn=(Button)findViewById(R.id.retrybtn);
        retrybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });
        if (loggedin) {
            final ProgressDialog pd = new ProgressDialog(this);
            pd.setTitle(getResources().getString(R.string.loggingin));
            pd.setCancelable(false);
            pd.setMessage(getResources().getString(R.string.wait));
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setIndeterminate(true);
            res.setText(getResources().getString(R.string.loggingin));
            retrybtn.setVisibility(View.INVISIBLE);
            Thread thr = new Thread() {
                public void run() {
                    Log.d(TAG, "Logging in to server");
                    final String resx = scl.login();
                    daysleft=scl.getDaysLeft();
                    try {
                        pd.hide();
                    } catch (Exception exc) {
                    }
                    try {
                        final float bal = scl.getBalance();
                        final ArrayList<CheatTask> tasks = scl.getTasks();
                        if (tasks.size() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(MainActivity.this, getResources().getString(R.string.youcmpl), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
                        if (prefs.getInt("ordernum", -1) != -1) {
                            for (CheatTask ct : tasks) {
                                if (ct.orderNum == prefs.getInt("ordernum", -1)) {
                                    checkTask(ct);
                                    currTask = null;
                                    prefs.edit().putInt("ordernum", -1).commit();
                                }
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LinearLayout ll = (LinearLayout) findViewById(R.id.login);
                                LinearLayout ol = (LinearLayout) findViewById(R.id.orders);
                                TextView res = (TextView) findViewById(R.id.loginstatus);
                                Button retrybtn = (Button) findViewById(R.id.retrybtn);
                                if (resx.equalsIgnoreCase("OK")||resx.equalsIgnoreCase("OKBONUS")) {
                                    Log.d(TAG, scl.email + " login OK");
                                    acc.setText(dispName);
                                    ((TextView) header.findViewById(R.id.bal)).setText(getResources().getString(R.string.bal) + " " + bal + " ₽");
                                    setTitle(getResources().getString(R.string.title) + "       " + getResources().getString(R.string.bal) + " " + bal + " ₽");
                                    ol.setVisibility(View.VISIBLE);
                                    ol.invalidate();
                                    ll.setVisibility(View.INVISIBLE);
                                    res.setText(getResources().getString(R.string.successlogin));
                                    retrybtn.setVisibility(View.INVISIBLE);
                                    ListView orderlist = (ListView) findViewById(R.id.orderlist);
                                    orderlist.invalidate();
                                    orderlist.setAdapter(new OrderAdapter(MainActivity.this, tasks));
                                    orderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, final int index, long id) {
                                            String need = tryPerform(tasks, tasks.get(index).orderNum);
                                            if (need.equalsIgnoreCase("OK")) {
                                                if ((tasks.get(index).todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE) && (tasks.get(index).progress == 0)) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                                    builder.setTitle(getResources().getString(R.string.orders)).
                                                            setMessage("1. Установите приложение, перейдя по ссылке.\n2. ОТКРОЙТЕ приложение и проведите в нем 20 секунд.\n3. Не удаляйте приложение в течении одного часа.\nНаграда выплачивается при выполнении ВСЕХ вышеописанных шагов.")
                                                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    performTask(tasks.get(index));
                                                                }
                                                            })
                                                            .setNeutralButton("Не открывает", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                                    scl.report(tasks.get(index));
                                                                    try {
                                                                        runOnUiThread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                refreshOrders();
                                                                            }
                                                                        });
                                                                    } catch (Exception exc) {
                                                                    }
                                                                }
                                                            })
                                                            .setNegativeButton("Отмена", null);
                                                    AlertDialog alert = builder.create();
                                                    alert.show();
                                                } else performTask(tasks.get(index));
                                            } else {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                                builder.setTitle(getResources().getString(R.string.orders)).
                                                        setMessage(need)
                                                        .setPositiveButton("OK", null);
                                                AlertDialog alert = builder.create();
                                                alert.show();
                                            }
                                        }
                                    });

                                    if (resx.equalsIgnoreCase("OKBONUS")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                                builder.setTitle(getResources().getString(R.string.orders)).setMessage("Вы выполняли все задания 7 дней подряд и получили за это бонус 15 рублей! Поздравляем!").setPositiveButton("OK", null);
                                                AlertDialog alert = builder.create();
                                                alert.show();
                                            }
                                        });
                                    } else {

                                        int r = rand.nextInt(10);
                                        if (r > 4) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                            builder.setTitle("Бонус").
                                                    setMessage("Выполняйте ВСЕ задания 7 дней подряд и получите бонус 15 рублей! Осталось " + daysleft + " дней. Задание №1 во 'ВСЕ' не входит. Если задания не открываются, попробуйте сменить соединение с интернетом (т.е. с 4G на Wi-Fi или наоборот, либо выключить/включить передачу данных).").setPositiveButton("OK", null);
                                            AlertDialog alert = builder.create();
                                            alert.show();
                                        }

                                    }
                                } else {
                                    MainActivity.this.loggedin = false;
                                    Log.d(TAG, resx);
                                    ol.setVisibility(View.INVISIBLE);
                                    ll.setVisibility(View.VISIBLE);
                                    res.setText(resx);
                                    retrybtn.setVisibility(View.VISIBLE);
                                }
                            }
                        });

                    } catch (Exception exc) {
                        Log.e(TAG, "Exception");
                        exc.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.this, getResources().getString(R.string.srverror), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            };
            thr.start();


        }
        else {
            ol.setVisibility(View.INVISIBLE);
            ll.setVisibility(View.VISIBLE);
            res.setText(getResources().getString(R.string.couldntlogin));
            retrybtn.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
        if (!VKSdk.onActivityResult(requestCode, resultCode, data,
                new VKCallback<VKAccessToken>() {
                    @Override
                    public void onResult(VKAccessToken res) {
                        token=res;
                    }
                    @Override
                    public void onError(VKError error) {
                    }
                })) {
        }
  }
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            loggedin=true;
            scl.email=acct.getEmail();
            dispName=acct.getDisplayName();
            SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
            prefs.edit().putString("email",scl.email).commit();
            startSvc();
            updateUI(true);
        } else {
            Log.e(TAG,result.getStatus().toString());
            // Status code 6: the sign-in needs a resolution
            if (result.getStatus().getStatusCode()== 6) {
                try {
                    result.getStatus().startResolutionForResult(this,RC_SIGN_IN);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                updateUI(false);
            }
        }
    }
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "Connection failed: " + connectionResult.getErrorMessage());
        updateUI(false);
    }
    public void showAd(String adnet){
        if (adnet.equalsIgnoreCase("REVMOB")) loadFullscreen(false);
        if (adnet.equalsIgnoreCase("NATIVEXINSTALL")){
            MonetizationManager.showAd(MainActivity.this,"Single");
            MonetizationManager.fetchAd(this,"Single",this);
        }
        if (adnet.equalsIgnoreCase("NATIVEXMULTI")) {
            MonetizationManager.showAd(MainActivity.this,"Multi");
            MonetizationManager.fetchAd(this,"Multi",this);
        }
        if (adnet.equalsIgnoreCase("WHITEMOBI")) WMManager.showOfferWall("YOUR_WHITEMOBI_APP_ID",scl.getDeviceID());
        if (adnet.equalsIgnoreCase("DISPLAYIO")) Controller.getInstance().showAd("YOUR_DISPLAYIO_PLACEMENT_ID");
        if (adnet.equalsIgnoreCase("APPLOVIN")){
            if (AppLovinInterstitialAd.isAdReadyToDisplay(this)){
                AppLovinInterstitialAd.show(this);
                adShown();
            }
        }
        if (adnet.equalsIgnoreCase("APPNEXT")) {
            adShown();
            interstitial_Ad.showAd();
            interstitial_Ad.loadAd();

        }
        if (adnet.equalsIgnoreCase("IRONSOURCE")) {
            if (mMediationAgent.isInterstitialReady())
            {
                mMediationAgent.showInterstitial("DefaultInterstitial");
                mMediationAgent.loadInterstitial();
            }
            else mMediationAgent.loadInterstitial();
        }
        if (adnet.equalsIgnoreCase("OWIRONSOURCE")) mMediationAgent.showOfferwall();
        if (adnet.equalsIgnoreCase("CATCUT")) {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://catcut.net/JNc3"));
            startActivity(myIntent);
        }
        if(adnet.equalsIgnoreCase("VUNGLE")){
            vunglePub.playAd();
        }
    }
    public void adShown(){
        if ((currTask != null) && (currTask.todo==CheatTask.TODO_VIEW)){
            Timer timer = new Timer();
            timer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            if (currTask!=null) scl.sendCompleted(currTask.orderNum);
                            currTask=null;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshOrders();
                                }
                            });
                        }
                    }, 2000);
        }
    }
    public void adFailed(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.adfailed),Toast.LENGTH_LONG).show();
            }
        });
    }
    public void adClicked() {
        if ((currTask != null) && (currTask.todo == CheatTask.TODO_VIEW_AND_CLICK)) {
            lastClick = System.currentTimeMillis();
            scl.sendCompleted(currTask.orderNum);
            currTask = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshOrders();
                }
            });
        }
    }
    public void refreshOrders(){
        try {
            if (page == 0) {
                SharedPreferences prefs2 = getSharedPreferences("userdata", MODE_PRIVATE);
                if (!prefs2.getString("email", "NO").equals("NO")) {
                    scl.email = prefs2.getString("email", scl.email);
                    scl.error = false;
                    final float bal = scl.getBalance();
                    final TextView balx = ((TextView) drwRes.getHeader().findViewById(R.id.bal));
                    balx.setText(getResources().getString(R.string.bal) + " " + bal + " ₽");
                    setTitle(getResources().getString(R.string.title) + "       " + getResources().getString(R.string.bal) + " " + bal + " ₽");
                    final ArrayList<CheatTask> tasks = scl.getTasks();
                    if (!scl.error) {
                        if (tasks.size() == 0) {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.youcmpl), Toast.LENGTH_LONG).show();
                        }
                        ListView orderlist = (ListView) findViewById(R.id.orderlist);
                        orderlist.invalidate();
                        orderlist.setAdapter(new OrderAdapter(MainActivity.this, tasks));
                        orderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, final int index, long id) {
                                String need = tryPerform(tasks, tasks.get(index).orderNum);
                                if (need.equalsIgnoreCase("OK")) {

                                    if ((tasks.get(index).todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE) && (tasks.get(index).progress == 0)) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                        builder.setTitle(getResources().getString(R.string.orders)).
                                                setMessage("1. Установите приложение, перейдя по ссылке.\n2. ОТКРОЙТЕ приложение и проведите в нем 20 секунд.\n3. Не удаляйте приложение в течении одного часа.\nНаграда выплачивается при выполнении ВСЕХ вышеописанных шагов.")
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        performTask(tasks.get(index));
                                                    }
                                                })
                                                .setNeutralButton("Не открывает", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        scl.report(tasks.get(index));
                                                        try {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    refreshOrders();
                                                                }
                                                            });
                                                        } catch (Exception exc) {
                                                        }
                                                    }
                                                })
                                                .setNegativeButton("Отмена", null);
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    } else performTask(tasks.get(index));
                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                    builder.setTitle(getResources().getString(R.string.orders)).
                                            setMessage(need)
                                            .setPositiveButton("OK", null);
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                }
                            }
                        });
                    }
                    else {
                        Log.e(TAG, "ERROR");
                        Toast.makeText(MainActivity.this,getResources().getString(R.string.srverror),Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch (Exception exc) {
            Log.e(TAG,"ERROREXCEPTION");
            exc.printStackTrace();
            Toast.makeText(MainActivity.this,getResources().getString(R.string.srverror),Toast.LENGTH_LONG).show();
        }
    }
    public void performTask(CheatTask task){
        Log.i(TAG,"Perform task #"+task.orderNum);
        if (task.progress==0){
        if ((!task.link.isEmpty()) && (task.todo != CheatTask.TODO_RATE_APP)) {
            if (task.link.contains("play.google.com")) {
                final String cleanid=task.link.replace("http://", "").replace("https://", "").replace("play.google.com/store/apps/details?id=", "");
                currTask=task;
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cleanid)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + cleanid)));
                    }
                return;
            }
            if (task.link.contains("vk.com")) {
                if (token==null) VKSdk.login(this);
                else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(task.link));
                    scl.sendCompleted(task.orderNum);
                    startActivity(intent);
                }
            }
       }
        else {
            if (task.todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE) {
                long diff = System.currentTimeMillis() - lastClick;
                if (needdiff == 0) {
                    needdiff = 22000;
                    needdiff += rand.nextInt(10000);
                }
                if (diff < needdiff) {
                    long remaining = needdiff - diff;
                    final int seconds = (int) (remaining / 1000);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this, "Подождите " + seconds + " секунд и попробуйте выполнить это задание еще раз", Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                else needdiff=0;
            }
            if ((task.todo == CheatTask.TODO_INSTALL_APP) || (task.todo ==CheatTask.TODO_INSTALL_APP_DONTREMOVE) || (task.todo == CheatTask.TODO_INSTALL_ONE_OF) || (task.todo == CheatTask.TODO_INSTALL_ONE_OF_DONTREMOVE) || (task.todo == CheatTask.TODO_VIEW) || (task.todo == CheatTask.TODO_VIEW_AND_CLICK)){
                currTask=task;
                showAd(task.adnet);
            }
            if (task.todo == CheatTask.TODO_RATE_APP){
                final int onum=task.orderNum;
                String rpkg = getPackageName();
                if ((task.link != null) && (!task.link.isEmpty())) {
                    rpkg = task.link.replace("http://", "").replace("https://", "").replace("play.google.com/store/apps/details?id=", "");
                }
                final String rpkgf=rpkg;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder builder=new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                        builder.setTitle("Оценить приложение").
                                setMessage("Перейдите в Google Play и поставьте 5 звезд (ничего не пишите). Не изменяйте оценку в будущем!")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rpkgf)));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+rpkgf)));
                                        }
                                        scl.sendCompleted(onum);
                                    }
                                }).setNegativeButton("Отмена", null);
                        AlertDialog alert=builder.create();
                        alert.show();
                    }
                });

            }
        }}
        if (task.progress==1){
            final CheatTask taskx=task;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder=new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                    builder.setTitle("Открыть").
                            setMessage("Откройте приложение и ПРОВЕДИТЕ в нем 15 секунд!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                       try {
                                           Intent li = getPackageManager().getLaunchIntentForPackage(taskx.pkgname);
                                           startActivity(li);
                                           SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
                                           prefs.edit().putLong("opened",System.currentTimeMillis()).putString("openedpkg",taskx.pkgname).putInt("openedord",taskx.orderNum).commit();
                                       } catch (Exception exc) {
                                           Toast.makeText(MainActivity.this,"Приложение не установлено!",Toast.LENGTH_LONG).show();
                                           taskx.progress=0;
                                           scl.sendReset(taskx.orderNum);
                                           refreshOrders();
                                       }
                                }
                            }).setNegativeButton("Отмена", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
                    AlertDialog alert=builder.create();
                    alert.show();
                }
            });
        }
    }
    public String tryPerform(ArrayList<CheatTask> tasks,int orderno){
        Log.i(TAG,"TRYPERFORM");
        int idx=0;
        ArrayList<Integer> onums=new ArrayList<Integer>();
        try {
            while (tasks.get(idx).orderNum!=orderno){
                if (tasks.get(idx).adnet.equalsIgnoreCase("CATCUT")){
                    if (tasks.get(idx).progress<2) onums.add(tasks.get(idx).orderNum);
                }
                idx++;
            }
        }
        catch (Throwable e){
            if (onums.isEmpty()) return "OK";
            else {
                String res="Для выполнения этого задания сначала нужно выполнить ";
                for (int on:onums){
                    res+="№"+on+", ";
                }
                res=res.substring(0,res.length()-2);
                return (res+".");
            }
        }
        if (onums.isEmpty()) return "OK";
        else {
            String res="Для выполнения этого задания сначала нужно выполнить ";
            for (int on:onums){
                res+="№"+on+", ";
            }
            res=res.substring(0,res.length()-2);
            return (res+".");
        }
    }
    @Override
    public void onPause(){
        super.onPause();
        vunglePub.onPause();
        WMManager.onPause();
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        prefs.edit().putBoolean("paused",true).commit();
        if (page==0) {
            if (currTask != null) {
                prefs.edit().putInt("ordernum", currTask.orderNum).commit();
                prefs.edit().putBoolean("isinstall", currTask.todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE).commit();
                if (currTask.todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE)
                    prefs.edit().putString("lastpkg", "").commit();
                Log.d(TAG, "Paused to task #" + currTask.orderNum);
            }
        }
    }
    @Override
    public void onStop(){
        super.onStop();
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        prefs.edit().putBoolean("paused",true).commit();
    }
    @Override
    public void onResume(){
        super.onResume();
        WMManager.onResume(this);
        vunglePub.onResume();
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        prefs.edit().putBoolean("paused",false).commit();
        try {
            if (page == 0) {
                if (loggedin) {
                    Log.d(TAG, "Resumed, refreshing list, resetting current order");
                    SharedPreferences prefs2 = getSharedPreferences("userdata", MODE_PRIVATE);
                    if (!prefs2.getString("email", "NO").equals("NO")) {
                        scl.email = prefs2.getString("email", scl.email);
                        final float bal = scl.getBalance();
                        final TextView balx = ((TextView) drwRes.getHeader().findViewById(R.id.bal));
                        balx.setText(getResources().getString(R.string.bal) + " " + bal + " ₽");
                        setTitle(getResources().getString(R.string.title) + "       " + getResources().getString(R.string.bal) + " " + bal + " ₽");
                        final ArrayList<CheatTask> tasks = scl.getTasks();
                        if (!scl.error) {
                            if (tasks.size() == 0) {
                                Toast.makeText(MainActivity.this, getResources().getString(R.string.youcmpl), Toast.LENGTH_LONG).show();
                            }
                            ListView orderlist = (ListView) findViewById(R.id.orderlist);
                            orderlist.invalidate();
                            orderlist.setAdapter(new OrderAdapter(MainActivity.this, tasks));
                            orderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, final int index, long id) {
                                    String need = tryPerform(tasks, tasks.get(index).orderNum);
                                    if (need.equalsIgnoreCase("OK")) {
                                        if ((tasks.get(index).todo == CheatTask.TODO_INSTALL_APP_DONTREMOVE) && (tasks.get(index).progress == 0)) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                            builder.setTitle(getResources().getString(R.string.orders)).
                                                    setMessage("1. Установите приложение, перейдя по ссылке.\n2. ОТКРОЙТЕ приложение и проведите в нем 20 секунд.\n3. Не удаляйте приложение в течении одного часа.\nНаграда выплачивается при выполнении ВСЕХ вышеописанных шагов.")
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            performTask(tasks.get(index));
                                                        }
                                                    })
                                                    .setNeutralButton("Не открывает", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                            scl.report(tasks.get(index));
                                                            try {
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        refreshOrders();
                                                                    }
                                                                });
                                                            } catch (Exception exc) {
                                                            }
                                                        }
                                                    })
                                                    .setNegativeButton("Отмена", null);
                                            AlertDialog alert = builder.create();
                                            alert.show();
                                        } else performTask(tasks.get(index));
                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.this, R.style.myDialog));
                                        builder.setTitle(getResources().getString(R.string.orders)).
                                                setMessage(need)
                                                .setPositiveButton("OK", null);
                                        AlertDialog alert = builder.create();
                                        alert.show();
                                    }
                                }
                            });
                        } else {
                            Log.e(TAG, "SCLERROR");
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.srverror), Toast.LENGTH_LONG).show();
                        }
                    }
                    checkTask(currTask);
                    currTask=null;
                }
            }
        }
        catch (Exception exc){
            Log.e(TAG,"RESUMEERROR");
            exc.printStackTrace();
            Toast.makeText(MainActivity.this,getResources().getString(R.string.srverror),Toast.LENGTH_LONG).show();
        }
    }
    public void loadWithdrawal(){
        SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        final TextView balx=(TextView)findViewById(R.id.wdbal);
        ListView methods=(ListView)findViewById(R.id.methodlist);
        methods.setAdapter(new MethodAdapter(this));
        scl.email=prefs.getString("email",scl.email);
        try {
            final float bal = scl.getBalance();
            balLast=bal;
            methods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Intent it=new Intent(MainActivity.this,PayActivity.class);
                    Boolean notsupp=false;
                    it.putExtra("email",scl.email);
                    it.putExtra("sum",balLast);
                    if (position==0) it.putExtra("method", "wm");
                    if (position==1) it.putExtra("method", "mobmts");
                    if (position==2) it.putExtra("method", "mobbeeline");
                    if (position==3) it.putExtra("method", "mobmegafon");
                    if (position==4) it.putExtra("method", "mobtele2");
                    if (!notsupp) startActivity(it);
                    else Toast.makeText(MainActivity.this, getResources().getString(R.string.notsupp), Toast.LENGTH_LONG).show();
                }
            });
            balx.setText(getResources().getString(R.string.bal)+" "+bal+" ₽");
        }
        catch (Exception exc){
            Toast.makeText(MainActivity.this,getResources().getString(R.string.srverror),Toast.LENGTH_LONG).show();

        }
    }
    public void checkTask(final CheatTask ct){
        Log.d(TAG, "Checking task completance (VK)");
        final SharedPreferences prefs = getSharedPreferences("userdata", MODE_PRIVATE);
        long opened=prefs.getLong("opened",-1);
        if (prefs.getBoolean("isinstall",false)&&(prefs.getInt("ordernum",-1)!=-1)){
            Toast.makeText(MainActivity.this,"Проверка установки",Toast.LENGTH_LONG).show();
            Thread thr=new Thread(){
                public void run(){
                    int cnt=0;
                    while (prefs.getString("lastpkg","").isEmpty()){
                        try {
                            sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        cnt++;
                        if (cnt>25) return;
                    }
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refreshOrders();
                            }
                        });
                    }
                    catch (Exception contexterr){
                    }
                }
            };
            thr.start();
        }
        if (opened!=-1){
            long cur=System.currentTimeMillis();
            if ((cur-opened)>=15000){
                Log.d(TAG,"Sending opened, order #"+prefs.getInt("openedord",-1));
                scl.sendOpened(prefs.getInt("openedord",-1),prefs.getString("openedpkg",""));
            }
            else runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this,"Вы открыли приложение, но не провели в нем 15 секунд. Попробуйте еще раз.",Toast.LENGTH_LONG).show();
                }
            });
            prefs.edit().putLong("opened",-1).commit();
        }
    }
    public void initAllAds(){
        AppLovinSdk.initializeSdk(this);
        interstitial_Ad = new Interstitial(this,"YOUR_APPNEXT_PLACEMENT_ID");
        interstitial_Ad.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                MainActivity.this.adClicked();
            }
        });
        interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String error) {
                MainActivity.this.adFailed();
            }
        });
        mMediationAgent=SupersonicFactory.getInstance();

        mMediationAgent.setOfferwallListener(new OfferwallListener() {
            @Override
            public void onOfferwallInitSuccess() {

            }

            @Override
            public void onOfferwallInitFail(SupersonicError supersonicError) {
                Log.e(TAG,"OFFERWALL FAIL"+supersonicError.getErrorMessage());
            }

            @Override
            public void onOfferwallOpened() {

            }

            @Override
            public void onOfferwallShowFail(SupersonicError supersonicError) {

            }

            @Override
            public boolean onOfferwallAdCredited(final int credits, int totalCredits, boolean b) {
                if ((credits<=10)&&(credits!=20)){
                    scl.request("/acompl?email=" + scl.email + "&cre=" + credits);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MainActivity.this,"Вы получили "+credits+"рубль(я). Перезапустите приложение, чтобы увидеть изменение баланса.",Toast.LENGTH_LONG).show();
                        }
                    });
                }
                return true;
            }

            @Override
            public void onGetOfferwallCreditsFail(SupersonicError supersonicError) {

            }

            @Override
            public void onOfferwallClosed() {

            }
        });
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        mMediationAgent.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onInterstitialInitSuccess() {
                Timer tim=new Timer();
                tim.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            mMediationAgent.loadInterstitial();
                        } catch (Exception exc) {
                        }
                    }
                }, 1000);
            }

            @Override
            public void onInterstitialInitFailed(SupersonicError supersonicError) {
                Log.e(TAG, "Interstitial INIT failed: " + supersonicError.getErrorMessage());
            }

            @Override
            public void onInterstitialReady() {

            }

            @Override
            public void onInterstitialLoadFailed(SupersonicError supersonicError) {
                Log.e(TAG, "Load failed:" + supersonicError.getErrorMessage());
                adFailed();
            }

            @Override
            public void onInterstitialOpen() {
                adShown();
            }

            @Override
            public void onInterstitialClose() {
                mMediationAgent.loadInterstitial();
            }

            @Override
            public void onInterstitialShowSuccess() {

            }

            @Override
            public void onInterstitialShowFailed(SupersonicError error) { }

            @Override
            public void onInterstitialClick() { }
        });
        String mAppKey="YOUR_SUPERSONIC_APP_KEY";
        advId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (advId.length()>64) advId=advId.substring(0,64);
        mMediationAgent.initInterstitial(this, mAppKey, advId);
        mMediationAgent.initOfferwall(this,mAppKey,advId);
        vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
        vunglePub.setEventListeners(new EventListener() {
            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {

            }

            @Override
            public void onAdStart() {
                adShown();
            }

            @Override
            public void onAdUnavailable(String reason) {

            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {

            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {

            }
        });
        MonetizationManager.createSession(this,"YOUR_NATIVEX_APP_ID",new SessionListener(){
            @Override
            public void createSessionCompleted(boolean isRunningOutsideSDK,
                                               boolean configurationReceivedSuccessfully, String error) {

                if(configurationReceivedSuccessfully)

                {
                    Log.e(TAG,"NATIVEX SUCCESS "+error);
                } else{Log.e(TAG,"NATIVEX FAIL"); }
                MonetizationManager.fetchAd(MainActivity.this, "Multi", MainActivity.this);
                MonetizationManager.fetchAd(MainActivity.this, "Single", MainActivity.this);
            }
        });
        MonetizationManager.setRewardListener(MainActivity.this);
        WMManager.setRewardListener(new IRewardsListener() {
            @Override
            public void onRewarded(final int amount) {
                scl.request("/acompl?email=" + scl.email + "&cre=" + amount);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this,"Вы получили "+amount+"рубль(я). Перезапустите приложение, чтобы увидеть изменение баланса.",Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        Controller.getInstance().init(this, "YOUR_DISPLAYIO_APP_ID");
        Controller.getInstance().setEventListener(new io.display.sdk.EventListener() {
            @Override
            public void onAdShown(String tagId) {
                super.onAdShown(tagId);
                adShown();
            }

            @Override
            public void onAdClick(String tagId) {
                super.onAdClick(tagId);
                adClicked();
            }

            @Override
            public void onNoAds(String tagId) {
                super.onNoAds(tagId);
                adFailed();
            }
        });
        revmob=RevMob.startWithListener(this,new RevMobAdsListener(){
            @Override
            public void onRevMobSessionStarted() {
                loadFullscreen(true);
            }
        }, "YOUR_REVMOB_APP_ID");
    }
    public void loadFullscreen(final Boolean first){
        fullscreen = revmob.createFullscreen(this, new RevMobAdsListener() {
            @Override
            public void onRevMobAdReceived() {
                Log.i("RevMob", "Fullscreen loaded.");
                if (!first) fullscreen.show();
            }

            @Override
            public void onRevMobAdNotReceived(String message) {
                Log.i("RevMob", "Fullscreen not received.");
                adFailed();
            }

            @Override
            public void onRevMobAdDismissed() {
                Log.i("RevMob", "Fullscreen dismissed.");
            }

            @Override
            public void onRevMobAdClicked() {
                Log.i("RevMob", "Fullscreen clicked.");
                adClicked();
            }

            @Override
            public void onRevMobAdDisplayed() {
                Log.i("RevMob", "Fullscreen displayed.");
                adShown();
            }

        });
    }
    @Override
    public void createSessionCompleted(boolean b, boolean b1, String s) {

    }
    @Override
    public void onRedeem(RedeemRewardData rewardData)
        {
            int totalRewardAmount = 0;
            for(Reward reward : rewardData.getRewards())
            {

                Log.d("SampleApp", "Reward: rewardName:" + reward.getRewardName()+ " rewardId:"+ reward.getRewardId() + " amount:" + Double.toString(reward.getAmount()));
                totalRewardAmount+=reward.getAmount();
            }
            scl.request("/acompl?email=" + scl.email + "&cre=" + totalRewardAmount);
            final int to=totalRewardAmount;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this,"Вы получили "+to+"рубль(я). Перезапустите приложение, чтобы увидеть изменение баланса.",Toast.LENGTH_LONG).show();
                }
            });
            rewardData.showAlert(this);
        }
}
