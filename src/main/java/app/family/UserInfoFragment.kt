/*
 * Shows and edits the signed-in user's profile: nickname, sign, sex, birthday, bound phone,
 * real-name status, GPS position and a photo album of up to six images. Values are read from
 * UserInfoHolder and its live fields when the view is bound. Edits leave through navigation, the
 * BaseSocket calls or RxHttp requests. Results come back as EventBus events, permission callbacks
 * and activity results, which write to the holder and then refresh the view if it still exists.
 * The album list is one shared ArrayList handed to the adapter, so every change to it is followed
 * by a matching adapter notify call.
 */
package app.family

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.binding.SettingsPageBaseBinding
import app.error.ErrorToaster
import app.feed.AlbumAdapter
import app.fragment.BaseFragment
import app.gallery.PhotoViewerFragment
import app.http.RxHttp
import app.media.CropConfig
import app.media.MediaItem
import app.navigation.ImageLoader
import app.permission.PermissionHelper
import app.picker.PhotoPickerIntents
import ui.binding.OnItemClickListener
import app.ui2.DatePicker
import app.ui2.LoadingDialog
import app.util.CommonUtils
import app.util.LocationHelper
import app.util.NetworkUtils2
import app.util.RapidClickChecker
import app.util.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import app.live.model.AlbumPhoto
import app.live.model.RealNameAuth
import app.live.model.UserInfoHolder
import app.event.NickResult
import app.event.PhoneBindInfo
import app.event.SignResult
import jx.lv.gt.R
import jx.soc.BaseSocket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.http.toObservable
import rxhttp.wrapper.entity.Progress
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class UserInfoFragment : BaseFragment<SettingsPageBaseBinding>(), PermissionHelper.PermissionCallbacks,
    View.OnClickListener, OnItemClickListener<AlbumPhoto> {

    /**
     * Created on first use by locateUser and reused afterwards; onDestroy stops it.
     */
    private var locationHelper: LocationHelper? = null
    /**
     * Same list instance the AlbumAdapter displays. Real photos have albumId > 0, and an
     * AlbumPhoto(-1) entry at the end stands for the add tile while fewer than six photos exist.
     */
    private val albums = ArrayList<AlbumPhoto>()
    private var loadingDialog: LoadingDialog? = null
    /**
     * Request code of the most recent denial, read by onActivityResult for request 16061 to decide
     * which permission to check again.
     */
    private var deniedRequestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; each handler therefore checks view before touching the binding.
        EventBus.getDefault().register(this)
        setLayoutId(R.layout.edit_profile_fragment)
    }


    /**
     * A failed edit only shows a toast; a successful one updates the holder first, then the sign
     * text if the view is alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEditSign: SignResult) {
        if (!eventEditSign.isSuccess) {
            ToastUtils.showShortResource(R.string.eg)
            return
        }
        ToastUtils.showShortResource(R.string.ei)
        UserInfoHolder.get().setSign(eventEditSign.sign)
        if (view != null) requireBinding().textH.text = eventEditSign.sign
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEditNick: NickResult) {
        if (!eventEditNick.isSuccess) {
            ToastUtils.showShortResource(R.string.eg)
            return
        }
        ToastUtils.showShortResource(R.string.ei)
        UserInfoHolder.get().setNick(eventEditNick.nick)
        if (view != null) requireBinding().textE.text = eventEditNick.nick
    }


    /**
     * An event with isBind false is ignored; otherwise the holder gets the new number and bound
     * flag before the masked number is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bindPhone: PhoneBindInfo) {
        if (bindPhone.isBind) {
            val session = UserInfoHolder.get()
            session.phoneNum = bindPhone.phoneNum
            session.isBindPhone = true
            if (view != null) showBoundPhone()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (locationHelper != null) {
            locationHelper!!.stop()
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 is the photo picker started by openPhotoPicker; each returned MediaItem path
        // becomes a File and all of them go up in one upload.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val photoList = data.getParcelableArrayListExtra<MediaItem>("selectPhotoList")
                if (photoList != null && !photoList.isEmpty()) {
                    val imageFiles = ArrayList<File>(photoList.size)
                    for (mediaItem in photoList) {
                        imageFiles.add(File(mediaItem.path))
                    }
                    uploadAlbumPhotos(requireBinding(), imageFiles)
                }
            }
        }
        // After returning with request 16061, the grant of the last denied request is checked
        // directly here rather than through the permission callbacks.
        if (requestCode == 16061) {
            // 101 is the location request code; any other recorded code falls through to the
            // storage and camera check for the picker.
            if (deniedRequestCode == 101) {
                if (PermissionHelper.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    onPermissionsGranted(101, mutableListOf<String?>(Manifest.permission.ACCESS_FINE_LOCATION))
                } else {
                    onStoragePermissionDenied()
                }
            } else if (PermissionHelper.hasPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                openPhotoPicker()
            } else {
                ToastUtils.showShortResource(R.string.zy)
            }
        }
    }


    /**
     * Static fields are set once here, while sex, birthday, real-name status and GPS are observed
     * with viewLifecycleOwner, so they redraw on every change and stop when the view is destroyed.
     */
    override fun SettingsPageBaseBinding.onBindingReady(savedInstanceState: Bundle?) {
        val scrollView = this.scrollView
        ImageLoader.setupView(scrollView)
        setClickListener(this@UserInfoFragment)
        val session = UserInfoHolder.get()
        textE.text = session.nickname
        textD.text = session.idx.toString()
        val sexArr = resources.getStringArray(R.array.o)
        textH.text = session.sign
        if (session.isBindPhone) {
            showBoundPhone()
        } else {
            layoutC.isEnabled = true
            textF.setText(R.string.up)
            textF.setTextColor(resources.getColor(R.color.bh))
        }
        // Only the value 1 picks the second entry of the array; null and every other value show
        // the first.
        UserInfoHolder.get().liveSex.observe(viewLifecycleOwner) { sex ->
            textG.text =
                if (sex == null || sex != 1) sexArr[0] else sexArr[1]
        }
        // An empty or null birthday shows a placeholder string; otherwise the text holds an age,
        // which is the current calendar year minus the first dash-separated part, ignoring month
        // and day, plus the formatted date.
        UserInfoHolder.get().liveBirthday.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                requireBinding().textB.text = getString(R.string.ul)
            } else {
                val split = it.split("-").toTypedArray()
                val year = Integer.valueOf(split[0])
                // month and day are only checked to be numbers
                Integer.valueOf(split[1])
                Integer.valueOf(split[2])
                textB.text = getString(
                    R.string.a55, Calendar.getInstance()[Calendar.YEAR] - year,
                    ImageLoader.formatBirthday(it)
                )
            }
        }
        UserInfoHolder.get().liveRealNameAuth.observe(viewLifecycleOwner) { auth: RealNameAuth? ->
            updateRealNameStatus(this, auth)
        }
        // With GPS already on, permission is requested at once, and a grant starts a fresh
        // location lookup.
        if (UserInfoHolder.get().isOpenGps) {
            requestLocationPermission()
        }
        // 1 turns the switch on; 0 hides the location text, which onLocationResult shows again
        // after a successful lookup.
        UserInfoHolder.get().liveGps.observe(viewLifecycleOwner) { aBoolean: Int? ->
            beautySwitch.isChecked = aBoolean != null && aBoolean == 1
            if (aBoolean != null && aBoolean == 0) {
                textC.visibility = View.GONE
            }
        }
        // Any request error becomes an empty list, so the album then shows only the add tile.
        val flow = RxHttp.get("/UserInfo/GetAlbumList").addParam(
            "useridx",
            UserInfoHolder.get().idx
        ).addParam("token", UserInfoHolder.get().webToken)
            .toObservable<List<AlbumPhoto>>()
            .onErrorReturnItem(ArrayList())

        flow.lifeOnMain(this@UserInfoFragment)
            .subscribe { albumPhotos: List<AlbumPhoto> ->
                albums.clear()
                albums.addAll(albumPhotos)
                // The add tile is appended only below six photos; for example, four photos give
                // five entries with the tile at index 4.
                if (albums.size < 6) {
                    albums.add(AlbumPhoto(-1))
                }
                val recyclerView = recycler
                val adapter = AlbumAdapter(albums)
                adapter.setOnItemClickListener(this@UserInfoFragment)
                recyclerView.adapter = adapter
            }
    }

    /**
     * Null is ignored, so the previous text stays. A verified user gets the ID card text, or a
     * fallback when it is empty, and the row is disabled; otherwise status 0, status 2 and any
     * other status each pick their own text and the row stays clickable.
     */
    private fun updateRealNameStatus(binding: SettingsPageBaseBinding, auth: RealNameAuth?) {
        if (auth == null) {
            return
        }
        if (auth.isRealNameAuth) {
            binding.layoutD.isEnabled = false
            binding.textA.text =
                if (auth.idCard == null || auth.idCard!!.isEmpty()) getString(R.string.a3l) else auth.idCard
            binding.textA.setTextColor(resources.getColor(R.color.cf))
            return
        }
        when (auth.status) {
            0 -> binding.textA.setText(R.string.n2)
            2 -> binding.textA.setText(R.string.jr)
            else -> binding.textA.setText(R.string.ty)
        }
        binding.textA.setTextColor(resources.getColor(R.color.bh))
        binding.layoutD.isEnabled = true
    }

    override fun onClick(v: View) {
        // Clicks that come too quickly are dropped before any branch runs.
        if (RapidClickChecker.isRapidClick()) {
            return
        }
        val context: Context = context ?: return

        val id = v.id
        if (id == R.id.idx_layout) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", UserInfoHolder.get().idx.toString())
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShortResource(R.string.hj)
            return
        }
        if (id == R.id.nickname_layout) {
            ImageLoader.navigate(this, R.id.to_edit_nickname_fragment)
            return
        }
        if (id == R.id.sign_layout) {
            ImageLoader.navigate(this, R.id.to_edit_sign_fragment)
            return
        }
        if (id == R.id.sex_layout) {
            val userSession = UserInfoHolder.get()
            // With no sex changes left, a toast is shown and navigation is skipped.
            if (userSession.modSexTimes <= 0) {
                ToastUtils.showShortResource(R.string.rv)
                return
            }
            ImageLoader.navigate(this, R.id.to_modify_sex_fragment)
            return
        }
        if (id == R.id.rl_age) {
            showBirthdayPicker(UserInfoHolder.get().birthday)
            return
        }
        if (id == R.id.view_toggle_gps) {
            // The GPS toggle needs a network in both directions. Turning it off stops the locator
            // and tells the socket; turning it on goes through the permission request, and
            // onPermissionsGranted sends the on state.
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                ToastUtils.showShortResource(R.string.tm)
                return
            }
            if (UserInfoHolder.get().isOpenGps) {
                if (locationHelper != null) {
                    locationHelper!!.stop()
                }
                BaseSocket.getInstance().toggleGps(false)
            } else {
                requestLocationPermission()
            }
        }
    }

    /**
     * Expects "year-month-day". Parsing stops at the first bad part, so the fields read before it
     * keep their values; a missing year becomes current year minus 18, a missing month becomes the
     * current month (Calendar.MONTH is zero-based, hence +1), and day always falls back to today.
     */
    private fun showBirthdayPicker(birthday: String) {
        val calendar = Calendar.getInstance()
        var year = -1
        var month = -1
        var day: Int
        try {
            val split = birthday.split("-").toTypedArray()
            year = Integer.valueOf(split[0])
            month = Integer.valueOf(split[1])
            day = Integer.valueOf(split[2])
        } catch (e: Exception) {
            if (year == -1) {
                year = calendar.get(Calendar.YEAR) - 18
            }
            if (month == -1) {
                month = calendar.get(Calendar.MONTH) + 1
            }
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        val datePicker = DatePicker(requireActivity())
        datePicker.setSelectedItem(year, month, day)
        datePicker.setOnDatePickListener { year, month, dayOfMonth ->
            this.saveBirthday(
                year,
                month,
                dayOfMonth
            )
        }
        datePicker.show()
    }

    /**
     * Joins the picked parts as "year-month-day" and sends them to the socket as bytes; nothing on
     * screen is updated here.
     */
    private fun saveBirthday(year: String, month: String, day: String) {
        val date = String.format(Locale.getDefault(), "%s-%s-%s", year, month, day)
        BaseSocket.getInstance().modifyBirthday(date.toByteArray())
    }

    /**
     * Disables the phone row and shows the masked number in green; needs a live view because it
     * calls requireBinding.
     */
    private fun showBoundPhone() {
        val binding = requireBinding()
        binding.layoutC.isEnabled = false
        binding.textF.text = CommonUtils.maskPhoneNumber(UserInfoHolder.get().phoneNum)
        binding.textF.setTextColor(Color.parseColor("#2ac800"))
    }


    override fun onItemClick(parent: ViewGroup, view: View, item: AlbumPhoto, position: Int) {
        // Real photos open an options menu, while the add tile (albumId -1) requests storage and
        // camera with code 100, which leads to the picker.
        if (item.albumId > 0) {
            val items = if (item.isHead)
                // The head photo offers only the first option, viewing, so the set-head and delete
                // cases below can only be reached for other photos.
                arrayOf(getString(R.string.a3v))
            else resources.getStringArray(R.array.l)
            AlertDialog.Builder(requireContext()).setItems(items) { _, which ->
                when (which) {
                    0 -> {
                        val imgList = ArrayList<MediaItem>()
                        // The add tile is skipped, and since it is always last, the adapter
                        // position still points at the same photo in imgList.
                        for (photo in albums) {
                            if (photo.albumId > 0) {
                                imgList.add(MediaItem(photo.imgUrl))
                            }
                        }
                        PhotoViewerFragment.newInstance(imgList, null, position, 6)
                            .show(childFragmentManager, "")
                    }

                    // Menu index 1 sends operation 2, which the success handler treats as making
                    // the photo the head; index 2 sends operation 1, which deletes it.
                    1 -> operateAlbum(item, 2)
                    2 -> operateAlbum(item, 1)
                }
            }.show()
        } else {
            PermissionHelper.with(this).requestCode(100)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
                .rationale(getString(R.string.vl))
                .request()
        }
    }

    /**
     * Progress updates the loading dialog, and doFinally closes it after success, error or
     * disposal.
     */
    private fun uploadAlbumPhotos(binding: SettingsPageBaseBinding, imageFiles: List<File>) {
        showLoading()
        RxHttp.postForm("/UserInfo/uploadAlbum")
            .add("userIdx", UserInfoHolder.get().idx)
            .add("token", UserInfoHolder.get().webToken)
            .addFile("picture", imageFiles)
            .toObservable<AlbumPhoto>()
            .onMainProgress {
                onUploadResponse(
                    it
                )
            }.doFinally { this.dismissUploadDialog() }
            .life(this)
            .subscribe(
                { albumPhoto ->
                    val size = albums.lastIndex
                    // lastIndex is the add tile's slot. At index 5 the tile is replaced, leaving
                    // six photos and no tile; otherwise the photo is inserted before the tile,
                    // e.g. with three photos it goes to index 3 and the tile moves to 4.
                    val index = size.coerceAtLeast(0)
                    if (index == 5) {
                        albums[index] = albumPhoto
                        binding.recycler.adapter?.notifyItemChanged(index)
                    } else {
                        albums.add(index, albumPhoto)
                        binding.recycler.adapter?.notifyItemInserted(index)
                    }
                    ToastUtils.showShortResource(R.string.a35)
                },
                { ErrorToaster.show(it, R.string.a34) })
    }

    private fun onUploadResponse(it: Progress) {
        if (loadingDialog != null) {
            loadingDialog!!.setProgress(it.progress)
        }
    }

    private fun dismissUploadDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowingDialog()) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * op 1 deletes the photo and op 2 makes it the head photo; the server result string is not
     * read, only success or failure.
     */
    private fun operateAlbum(item: AlbumPhoto, op: Int) {
        RxHttp.post("/UserInfo/AlbumOperate")
            .add("opertype", op)
            .add("useridx", UserInfoHolder.get().idx)
            .add("albumid", item.albumId)
            .toObservable<String>()
            .lifeOnMain(this)
            .subscribe(
                {
                    val adapter = requireBinding().recycler.adapter
                    if (op == 1) {
                        ToastUtils.showShortResource(R.string.ie)
                        // The index is read before removal so the adapter is told the old
                        // position.
                        val position = albums.indexOf(item)
                        val isRemove = albums.remove(item)
                        if (isRemove && adapter != null) {
                            adapter.notifyItemRemoved(position)
                        }
                        // After deleting from a full album of six there is no add tile left, so
                        // one is appended; for example, five photos remain and the tile goes to
                        // index 5.
                        if (albums.last().albumId != -1) {
                            albums.add(AlbumPhoto(-1))
                            adapter?.notifyItemInserted(albums.lastIndex)
                        }
                        return@subscribe
                    }
                    ToastUtils.showShortResource(R.string.zw)
                    UserInfoHolder.get().setPhoto(item.imgUrl)
                    BaseSocket.getInstance().updateHeadPhoto(item.imgUrl)
                    // Index 0 holds the current head. It loses the flag, the chosen photo moves to
                    // the front, and the range change of two redraws the new head at 0 and the old
                    // one now at 1.
                    albums[0].isHead = false
                    item.isHead = true
                    val position = albums.indexOf(item)
                    albums.remove(item)
                    albums.add(0, item)
                    adapter?.notifyItemMoved(position, 0)
                    adapter?.notifyItemRangeChanged(0, 2)
                },
                {
                    // The error text depends on which operation failed.
                    if (op == 1) {
                        ErrorToaster.show(it, R.string.id)
                    } else {
                        ErrorToaster.show(it, R.string.zr)
                    }
                })
    }

    private fun openPhotoPicker() {
        // Requests an 800 by 800 crop; the result comes back in onActivityResult under code 100.
        val cropConfig = CropConfig(800, 800)
        val intent = PhotoPickerIntents.createCropIntent(requireContext(), cropConfig)
        startActivityForResult(intent, 100)
    }

    private fun requestLocationPermission() {
        PermissionHelper.with(this)
            .requestCode(101)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .rationale(getString(R.string.pl))
            .request()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Hands the raw result to PermissionHelper; the granted and denied methods below are this
        // fragment's PermissionCallbacks.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String?>) {
        // Code 101 is location; any other code, which here means 100, opens the picker.
        if (requestCode == 101) {
            BaseSocket.getInstance().toggleGps(true)
            locateUser()
        } else {
            openPhotoPicker()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String?>) {
        // Kept so that on return with request 16061 the same permission can be checked again.
        deniedRequestCode = requestCode
        if (requestCode == 101) {
            PermissionHelper.showDeniedDialog(
                this,
                getString(R.string.pl),
                R.string.zx,
                R.string.dq,
                { dialog, which -> onStoragePermissionDenied() },
                perms
            )
        } else {
            PermissionHelper.showDeniedDialog(
                this,
                getString(R.string.vl),
                R.string.zx,
                R.string.dq,
                { dialog, which -> onCameraPermissionDenied() },
                perms
            )
        }
    }

    private fun onStoragePermissionDenied() {
        ToastUtils.showShortResource(R.string.ug)
    }

    private fun onCameraPermissionDenied() {
        ToastUtils.showShortResource(R.string.ug)
    }


    /**
     * Starting again reuses the existing helper, so repeated toggles don't create a second one.
     */
    private fun locateUser() {
        if (locationHelper == null) {
            locationHelper = LocationHelper(context)
        }
        locationHelper?.start { result -> onLocationResult(result) }
    }

    /**
     * A null or empty result only shows a toast. Only the first address is used, and both its
     * locality and admin area must be non-empty before anything is shown or sent.
     */
    private fun onLocationResult(result: List<Address?>?) {
        if (result == null || result.isEmpty()) {
            ToastUtils.showShortResource(R.string.pk)
            return
        }
        val address = result[0]
        val provinceName = address!!.locality
        val currentAtCityName = address.adminArea
        if (CommonUtils.isNotEmptyText(provinceName) && CommonUtils.isNotEmptyText(
                currentAtCityName
            )
        ) {
            // The position is sent to the socket even when the view is gone; only the text update
            // needs a view.
            if (view != null) {
                requireBinding().textC.text = provinceName
                requireBinding().textC.visibility = View.VISIBLE
            }
            BaseSocket.getInstance().setUserPosition(
                address.longitude,
                address.latitude,
                provinceName,
                currentAtCityName
            )
        }
    }


    /**
     * Creates the dialog lazily and does nothing when it is already showing, so repeated uploads
     * never stack dialogs.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
        }
        if (loadingDialog!!.isShowingDialog()) {
            return
        }
        loadingDialog!!.show(childFragmentManager)
    }

    companion object
}
