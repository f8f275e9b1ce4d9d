package com.belberex.auto;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.c_2;
import android.view.MenuItem;

import com.belberex.auto.fragments.FragmentUtils;
import com.belberex.auto.view.BannerFragment;

public class MainActivity extends c_2 {
    @Override
    public void onBackPressed() {
        if (FragmentUtils.getBackStackCount(this) == 1) {
            g().b(false);
            g().a(false);
            g().a(R.string.app_name);
        }
        if (FragmentUtils.getBackStackCount(this) < 1) {
            new android.support.v7.app.b_2.a_2(this)
                    .a(R.string.dialog_exit_answer)
                    .a(false) // Запретить закрыть диалог кнопкой назад
                    .a(R.string.dialog_exit_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })  // Добавить кнопку "Да"
                    .b(R.string.dialog_exit_no, null)
                    .c();
        } else {
            FragmentUtils.popBackStack(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.main_activity);
        f().a().a(R.id.main_container, new BannerFragment()).b();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = false;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
