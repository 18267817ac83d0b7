package com.dormetra.cpu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dormetra.R;
import com.dormetra.cpu.a.CategoryPagerAdapter;

/**
 * News by category: one page a category, its title on the strip above.
 */
public class NewsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold a ViewPager with the id pager, because the next line casts it.
        setContentView(R.layout.activity_news);
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
    }
}
