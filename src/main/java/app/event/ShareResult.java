/*
 * Stores share result and type strings and derives a success flag and a numeric channel from them.
 */
package app.event;

public class ShareResult {

    private String result;
    private String type;

    public String getResult() {
        return result;
    }

    /**
     * Null or unlisted types give 0; for example "qq_zone" gives 4, and no type maps to 2.
     */
    public int getShareChannel() {
        if ("wx".equals(type)) {
            return 1;
        }

        if ("qq_session".equals(type)) {
            return 3;
        }

        if ("qq_zone".equals(type)){
            return 4;
        }


        if ("sinaweibo".equals(type)){
            return 5;
        }
        return 0;
    }

    public String getType() {
        return type;
    }

    public boolean isSuccess() {
        // Counts only an exact, case-sensitive match; a null result gives false.
        return result != null && result.equals("success");
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }
}
