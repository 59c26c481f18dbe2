/*
 * Holds one page of PK results as Gson maps it from JSON: a standing summary under the key muNum,
 * a page count and a list of settlements.
 */
package app.live.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PkStandingPage {
    @SerializedName(value = "muNum")
    private PkStanding standing;
    private int totalPage;
    private List<PkSettlement> list;

    public PkStanding getStanding() {
        return standing;
    }

    public int getTotalPage() {
        return totalPage;
    }
    public List<PkSettlement> getList(){
        return list;
    }

    /**
     * The fields are package-private with lowercase JSON names, so they are read through the
     * camel-case getters.
     */
    public static class PkStanding {
        int winnum;
        int allnum;
        int pklevel;

        public int getWinNum() {
            return winnum;
        }

        public int getAllNum() {
            return allnum;
        }

        public int getPkLevel() {
            return pklevel;
        }
    }
}
