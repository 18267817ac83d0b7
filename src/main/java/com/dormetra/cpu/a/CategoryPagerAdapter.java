/*
 * Supplies a ViewPager with one web page per news category, using tab titles from a fixed list.
 * The constructor fills categories with 21 title and URL pairs in tab order. createFragments turns
 * each URL into a WebFragment at the same index, and getPageTitle reads the title at that index,
 * so both depend on the list keeping its order. Page count and page lookup come from
 * FragmentArrayPagerAdapter.
 */
package com.dormetra.cpu.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dormetra.cpu.b.WebFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentArrayPagerAdapter {
    /**
     * Index i is page i. Nothing outside the constructor changes this list.
     */
    private List<Category> categories = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fm) {
        super(fm);
        // Each entry pairs a Chinese tab label with its page address. Adding, removing or
        // reordering lines here changes the page count and tab order directly.
        categories.add(new Category("推荐", "https://cpu.baidu.com/1022/YOUR_APP_ID?scid=59676"));
        categories.add(new Category("娱乐", "https://cpu.baidu.com/1001/YOUR_APP_ID?scid=59678"));
        categories.add(new Category("体育", "https://cpu.baidu.com/1002/YOUR_APP_ID?scid=59683"));
        categories.add(new Category("热点", "https://cpu.baidu.com/1021/YOUR_APP_ID?scid=59679"));
        categories.add(new Category("美女", "https://cpu.baidu.com/1024/YOUR_APP_ID?scid=59685"));
        categories.add(new Category("本地", "https://cpu.baidu.com/1080/YOUR_APP_ID?scid=59684"));
        categories.add(new Category("视频", "https://cpu.baidu.com/1033/YOUR_APP_ID?scid=59680"));
        categories.add(new Category("搞笑", "https://cpu.baidu.com/1025/YOUR_APP_ID?scid=59681"));
        categories.add(new Category("时尚", "https://cpu.baidu.com/1009/YOUR_APP_ID?scid=59682"));
        categories.add(new Category("财经", "https://cpu.baidu.com/1006/YOUR_APP_ID?scid=59689"));
        categories.add(new Category("房产", "https://cpu.baidu.com/1008/YOUR_APP_ID?scid=59690"));
        categories.add(new Category("女人", "https://cpu.baidu.com/1034/YOUR_APP_ID?scid=59688"));
        categories.add(new Category("健康", "https://cpu.baidu.com/1043/YOUR_APP_ID?scid=59686"));
        categories.add(new Category("母婴", "https://cpu.baidu.com/1042/YOUR_APP_ID?scid=59687"));
        categories.add(new Category("萌萌哒", "https://cpu.baidu.com/1065/YOUR_APP_ID?scid=59694"));
        categories.add(new Category("科技", "https://cpu.baidu.com/1013/YOUR_APP_ID?scid=59693"));
        categories.add(new Category("生活", "https://cpu.baidu.com/1035/YOUR_APP_ID?scid=59691"));
        categories.add(new Category("游戏", "https://cpu.baidu.com/1040/YOUR_APP_ID?scid=59692"));
        categories.add(new Category("动漫", "https://cpu.baidu.com/1055/YOUR_APP_ID?scid=59695"));
        categories.add(new Category("汽车", "https://cpu.baidu.com/1007/YOUR_APP_ID?scid=59696"));
        categories.add(new Category("手机", "https://cpu.baidu.com/1005/YOUR_APP_ID?scid=59698"));

    }

    @Override
    protected Fragment[] createFragments() {
        // Builds new fragments on every call, one per category, so the array length always equals
        // the category count.
        Fragment[] result = new Fragment[categories.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = WebFragment.newInstance(categories.get(i).getUrl());
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be from 0 to 20; any other value makes get throw.
        return categories.get(position).getTitle();
    }

    /**
     * An inner, non-static class, so each Category keeps a reference to its adapter. Its title and
     * URL are set once and only read afterwards.
     */
    public class Category {
        private String title;
        private String url;

        public Category(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
