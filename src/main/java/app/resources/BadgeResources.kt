package app.resources

/**
 * The servers the app talks to besides its API: the H5 server (web pages and the images of
 * avatar frames, entrance effects and beauty-number badges, by id), the billing server, and the
 * push hosts of the live stream. app.core.AppConfig fills the H5 and billing domains from the
 * server's configuration; until then they name this app's default hosts.
 */
object BadgeResources {
    @JvmField
    var h5Domain: String = "https://h5.app.example"

    @JvmField
    var billingDomain: String = "https://pay.app.example"

    @JvmStatic
    val SERVER_H5: String get() = h5Domain

    @JvmStatic
    val SERVER_BILLING: String get() = billingDomain

    /** Push host that a stream address names; the direct push puts the edge's IP before it. */
    const val PUSH = "push.app.example"
    const val RTMP_PUSH = "rtmp://$PUSH"

    /** Second push host; the direct push replaces it with the edge's IP and passes it as domain. */
    const val PI_LI_PUBLISH = "publish.app.example"
    const val RTMP_PI_LI_PUBLISH = "rtmp://$PI_LI_PUBLISH"

    /** Avatar frame image. */
    @JvmStatic
    fun headBg(headId: Int): String = "$h5Domain/static/head_bg/$headId.webp"

    /** Entrance-effect background image. */
    @JvmStatic
    fun shortEnterBackground(id: Int): String = "$h5Domain/static/short_enter/$id.webp"

    /** Beauty-number badge image. */
    @JvmStatic
    fun getBadgeRes(bgId: Int): String = "$h5Domain/static/beauty_id/$bgId.webp"

    // The callers look the images up under these names too.
    @JvmStatic
    fun getHeadBg(headId: Int): String = headBg(headId)

    @JvmStatic
    fun getBackground(headId: Int): String = headBg(headId)

    @JvmStatic
    fun headBackground(headId: Int): String = headBg(headId)

    @JvmStatic
    fun getShortEnterBg(id: Int): String = shortEnterBackground(id)
}
