/*
 * Shows one of three name lists from a shared DatabaseAccess that stays open from onCreate until
 * onDestroy. show() records which list is up, runs the matching query and turns each KidPojo into
 * a row through the row string resource. The tap listener looks up the tapped record in the stored
 * kids list, flips its favourite flag, then reruns show() on the same list so the star matches the
 * database.
 */
package com.solderio.names.book.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solderio.names.book.free.dbutil.DatabaseAccess;
import com.solderio.names.book.free.pojo.KidPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists boys, girls or favourites; a tap on a boy or girl marks or unmarks a favourite.
 */
public class MainActivity extends Activity {

    private DatabaseAccess databaseAccess;
    private ListView listView;
    private List<KidPojo> kids;
    private int shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // Taps in the favourites list do nothing, so a favourite can only be unmarked from the
            // boys or girls list.
            if (shown != R.id.favorites) {
                // The position indexes kids directly because show() builds the rows in the same
                // order as kids.
                KidPojo kid = kids.get(position);
                // An isFav of 1 becomes 0, and any other value becomes 1.
                databaseAccess.updateFavorite(kid.pk, kid.isFav == 1 ? 0 : 1);
                show(shown);
            }
        });
        show(R.id.boys);
    }

    /** android:onClick of the three buttons. */
    public void showList(View button) {
        show(button.getId());
    }

    private void show(int list) {
        shown = list;
        // Any id other than girls or favourites falls back to boys, which is how the start call
        // shows boys.
        kids = list == R.id.girls ? databaseAccess.getGirlNames()
                : list == R.id.favorites ? databaseAccess.getFavorites() : databaseAccess.getBoyNames();
        List<String> rows = new ArrayList<>();
        for (KidPojo kid : kids) {
            // Favourite rows show the gender, for example " (Girl)". Boy and girl rows show " ★"
            // only when marked.
            String mark = list == R.id.favorites ? " (" + kid.gender + ")" : kid.isFav == 1 ? " ★" : "";
            rows.add(getString(R.string.row, kid.name, mark, kid.pronoun, kid.meaning, kid.origin));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void onDestroy() {
        databaseAccess.close();
        super.onDestroy();
    }
}
