/*
 * Extends ListResponse of T with an untyped rank list, exposed through a plain getter and setter.
 */
package app.live.model;

import java.util.List;

import response.ListResponse;

public class RankResult2<T> extends ListResponse<T> {

    private List<Object> rank;

    public List<Object> getRank() {
        return rank;
    }

    public void setRank(List<Object> rank) {
        this.rank = rank;
    }
}
