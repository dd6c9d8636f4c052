/*
 * Sets up a DishesEvaluateFragment in code. The seller id goes into its arguments, this activity
 * is set as both its cart listener and its score listener, and the fragment is added to the
 * fl_evaluate container. After that, the fragment drives the activity through those two callbacks.
 */
package com.zalnemex.stu.module.order.dishes;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalnemex.stu.R;
import com.zalnemex.stu.module.order.dishes.evaluate.DishesEvaluateFragment;
import com.zalnemex.stu.module.order.dishes.listener.OnUpdateShoppingCartViewListener;
import com.zalnemex.stu.ui.BaseActivity;

/**
 * Hosts a seller's (extra "seller_id") evaluation list; shows its total score and hides the cart
 * bar as the list asks.
 */
public class DishesEvaluateActivity extends BaseActivity
        implements OnUpdateShoppingCartViewListener, DishesEvaluateFragment.OnUpdateEvaluateScoresListener {
    private TextView mTvScore;
    private View mCartBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dishes_evaluate);
        mTvScore = (TextView) findViewById(R.id.tv_evaluate_score);
        mCartBar = findViewById(R.id.shopping_cart_bar);
        DishesEvaluateFragment fragment = new DishesEvaluateFragment();
        Bundle args = new Bundle();
        // A missing extra gives seller id 0.
        args.putInt("seller_id", getIntent().getIntExtra("seller_id", 0));
        fragment.setArguments(args);
        // The listeners are set on the fragment before the transaction commits, so they are
        // already present when the fragment runs.
        fragment.setOnUpdateShoppingCartViewListener(this);
        fragment.setOnUpdateEvaluateScoresListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_evaluate, fragment).commit();
    }

    @Override
    public void showShoppingCartToolbar(int visibility) {
        mCartBar.setVisibility(visibility);
    }

    @Override
    public void updateEvaluateScores(String scores) {
        // scores is inserted as text into the score format string.
        mTvScore.setText(getString(R.string.evaluate_score_format, scores));
    }
}
