/*
 * Level info mapped by Gson, where curLevel comes from the "level" key and the two experience
 * fields from keys of their own names. The setters let callers update the values locally.
 */
package app.live.model;

import com.google.gson.annotations.SerializedName;

/**
 * 等级信息
 */
public class UserLevel {
    private int curExp;     //当前经验
    @SerializedName("level")
    private int curLevel;   //当前等级
    private int nextExp;    //下等级经验

    public int getCurExp(){
        return curExp;
    }

    public int getCurLevel() {
        return curLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public void setCurExp(int exp) {
        curExp = exp;
    }

    public void setCurLevel(int level) {
        curLevel = level;
    }

    public void setNextExp(int exp) {
        nextExp = exp;
    }
}
