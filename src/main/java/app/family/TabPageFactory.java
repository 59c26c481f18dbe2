/*
 * Maps a pager position to the fragment shown on that tab. It is exposed as a single Kotlin
 * Function1 instance that the pager adapter calls with a boxed position.
 */
package app.family;

import androidx.fragment.app.Fragment;

import app.article.ArticleListFragment;
import app.article.MyTopicListFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TabPageFactory extends Lambda implements Function1 {


    public final Fragment createPage(int position) {
        Object page;
        // Position 0 and any position outside 0–2 give a MyTopicListFragment. Positions 1 and 2
        // give ArticleListFragment instances created with 0 and 1.
        switch(position) {
            case 0:
                page = new MyTopicListFragment();
                break;
            case 1:
                page = ArticleListFragment.Factory.newInstance(0);
                break;
            case 2:
                page = ArticleListFragment.Factory.newInstance(1);
                break;
            default:
                page = new MyTopicListFragment();
        }

        return (Fragment)page;
    }


    public static final TabPageFactory INSTANCE;

    TabPageFactory() {
        super(1);
    }

    static {
        TabPageFactory instance = new TabPageFactory();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object position) {
        // Unboxes the Number argument to an int before choosing the page.
        return this.createPage(((Number)position).intValue());
    }
}
