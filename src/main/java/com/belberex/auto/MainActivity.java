/*
 * Hosts the app's fragments in one container, starting with BannerFragment, and ties the back key
 * and the action bar's home button to the fragment back stack. When the stack is empty it asks
 * before finishing.
 */
package com.belberex.auto;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.belberex.auto.fragments.FragmentUtils;
import com.belberex.auto.view.BannerFragment;

public class MainActivity extends AppCompatActivity {
    /**
     * Back pops one fragment. A count of 1 means the pop returns to the root, so the up arrow and
     * title are reset first. With an empty stack a yes/no dialog appears, and only "yes" finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (FragmentUtils.getBackStackCount(this) == 1) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setTitle(R.string.app_name);
        }
        if (FragmentUtils.getBackStackCount(this) < 1) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_exit_answer)
                    .setCancelable(false) // Запретить закрыть диалог кнопкой назад
                    .setPositiveButton(R.string.dialog_exit_yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })  // Добавить кнопку "Да"
                    .setNegativeButton(R.string.dialog_exit_no, null)
                    .show();
        } else {
            FragmentUtils.popBackStack(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means saved fragment state is not restored, so each creation places a new
        // BannerFragment in main_container.
        super.onCreate(null);
        setContentView(R.layout.main_activity);
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new BannerFragment()).commit();
    }

    /**
     * The home (up) item goes through onBackPressed, so it follows the same back-stack rules as
     * the back key.
     */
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
