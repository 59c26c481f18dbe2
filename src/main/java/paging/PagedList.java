package paging;

import java.util.ArrayList;

/**
 * The items loaded so far, with the page they were last loaded up to (StateViewModel).
 */
public class PagedList<T> extends ArrayList<T> {

    private int curPage;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }
}
