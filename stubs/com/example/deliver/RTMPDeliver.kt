// Stand-in for the vendor RTMP pusher (package com.example.deliver), a media device no registry here
// serves: it only holds the address that streams are pushed to.
package com.example.deliver

class RTMPDeliver {
    companion object {
        /** The RTMP address the live stream goes to. */
        @JvmStatic
        var rtmpUrl: String = ""
    }
}
