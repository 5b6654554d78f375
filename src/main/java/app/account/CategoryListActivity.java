package app.account;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

/**
 * A category's list of sale pages; its button moves on to the coming category.
 */
public class CategoryListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button next = new Button(this);
        next.setText(R.string.next_category);
        next.setOnClickListener(new ButtonClickListener(this));
        setContentView(next);
    }

    /** Opens the category after this one, with the same type, mode and order, and closes this one. */
    void finishCurrentAndLaunchComingCategory() {
        Bundle extras = getIntent().getExtras();
        ActivityNavigator.buildCategory(extras.getInt("com.torlanix.extra.categoryId") + 1,
                (CategoryType) extras.getSerializable("com.torlanix.extra.categoryType"),
                (ListMode) extras.getSerializable("com.torlanix.extra.listMode"),
                (OrderBy) extras.getSerializable("com.torlanix.extra.orderBy")).start(this);
        finish();
    }
}
