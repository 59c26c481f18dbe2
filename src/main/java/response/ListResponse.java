package response;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list the server returns: the items, the page count and item count, and the
 * base url that the items' relative image paths hang off.
 */
public class ListResponse<T> {
    private List<T> list = new ArrayList<>();
    private int totalPage;
    private int totalNum;
    private String baseUrl;

    /** Never null: an answer without items gives an empty list. */
    public List<T> getList() {
        return list != null ? list : (list = new ArrayList<>());
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
