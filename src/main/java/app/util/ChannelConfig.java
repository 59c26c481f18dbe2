/*
 * Fixed channel identity values and checks of the channel name against given names.
 */
package app.util;

public class ChannelConfig {

    public static String getChannelName(){
        return "WillLive";
    }

    public static int getAppId(){
        return 10003;
    }

    public static int getMinLevel(){
        return 25;
    }

    public static boolean containsAny(String... params){
        if(params==null||params.length==0){
            return false;
        }
        String channel = getChannelName();
        for(String p:params){
            // Matching is exact and case-sensitive; a null entry never matches.
            if(channel.equals(p)){
                return true;
            }
        }
        return false;
    }
    public static boolean isGoogleChannel(){
        // The list includes the value getChannelName returns, so this returns true and
        // isNotGoogleChannel returns false.
        return containsAny("WGoogle","nana","WishGoogle", "WillLive");
    }
    public static  boolean isEnabled(){
        return true;
    }
    public static  boolean isNotGoogleChannel(){
        return !isGoogleChannel();
    }
}
