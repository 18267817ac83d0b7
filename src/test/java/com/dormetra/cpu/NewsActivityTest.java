/*
 * Robolectric test for the news screen's pager, where each category is a page whose web view loads
 * that category's address. It checks the number of categories, the title shown for the current
 * page and the last address loaded by the first and sixth pages.
 */
package com.dormetra.cpu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dormetra.R;
import com.dormetra.cpu.a.CategoryPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /** The web view of the page at position; support-v4 wraps each fragment's view in a layout. */
    private static WebView page(NewsActivity news, ViewPager pager, int position) {
        // The fragment is found by the tag a FragmentPagerAdapter gives each page, built from the
        // pager id and the position.
        Fragment fragment = news.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        View view = fragment.getView();
        // The fragment's view may be the web view itself or a layout holding it as the first
        // child.
        return view instanceof WebView ? (WebView) view : (WebView) ((ViewGroup) view).getChildAt(0);
    }

    @Test
    public void eachCategoryIsAPageLoadingItsUrl() {
        NewsActivity news = Robolectric.setupActivity(NewsActivity.class);
        ViewPager pager = news.findViewById(R.id.pager);
        CategoryPagerAdapter adapter = (CategoryPagerAdapter) pager.getAdapter();
        assertEquals(21, adapter.getCount());
        // A PagerTitleStrip holds the previous, current and next titles in order, so child 1 is
        // the current page's title.
        PagerTitleStrip strip = (PagerTitleStrip) pager.getChildAt(0);
        assertEquals("推荐", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("https://cpu.baidu.com/1022/YOUR_APP_ID?scid=59676",
                shadowOf(page(news, pager, 0)).getLastLoadedUrl());

        // Only pages near the current one exist at first, so page 5 is built only after switching
        // and running the main looper.
        pager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本地", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("https://cpu.baidu.com/1080/YOUR_APP_ID?scid=59684",
                shadowOf(page(news, pager, 5)).getLastLoadedUrl());
    }
}
