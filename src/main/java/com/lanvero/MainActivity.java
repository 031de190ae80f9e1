package com.lanvero;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.lanvero.Dynamic_menu.Home_Screen;
import com.lanvero.Retrofittt.RetrofitHelper;

/**
 * The logged-in parent's screen: a header and content_main, which shows Home_Screen first and then
 * the screen of each menu item.
 */
public class MainActivity extends AppCompatActivity {
    public static TextView txtHeader;
    public static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        txtHeader = findViewById(R.id.txtHeader);
        fragmentManager = getSupportFragmentManager();
        // Back to the home grid shows the app's name again instead of the last item's.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (fragmentManager.findFragmentById(R.id.content_main) instanceof Home_Screen) {
                    txtHeader.setText(R.string.app_name);
                }
            }
        });
        // A notification can open this screen directly, without Splash or Login.
        RetrofitHelper.getInstance().init();
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.content_main, new Home_Screen()).commit();
        }
    }
}
