package app.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's pages and dialogs: the content is inflated through data binding from the
 * layout a subclass sets in onCreate, and the binding is handed to the bind hook once the view
 * exists. Added to a container it is a plain page; shown through show() it is a dialog whose
 * window takes the gravity and size set here when it starts.
 */
abstract class BaseFragment<T : ViewDataBinding> : DialogFragment() {

    @LayoutRes
    private var layoutId = 0
    private var _binding: T? = null
    private var gravity = Gravity.CENTER
    private var windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private val clickIds = LinkedHashSet<Int>()

    /** Throws when the view is not created yet or was destroyed. */
    val binding: T
        get() = _binding ?: throw IllegalStateException("binding used outside the view's lifetime")
    val mBinding: T get() = binding
    fun requireBinding(): T = binding
    fun getViewBinding(): T = binding
    fun isViewCreated(): Boolean = _binding != null

    fun setLayoutId(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    // The subclasses set the layout under these names too.
    fun setContentLayout(@LayoutRes layoutId: Int) = setLayoutId(layoutId)
    fun setLayoutRes(@LayoutRes layoutId: Int) = setLayoutId(layoutId)
    fun setLayout(@LayoutRes layoutId: Int) = setLayoutId(layoutId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // One hook, named in several ways by the subclasses; each overrides one of them.
        binding.onBindView(savedInstanceState)
        binding.onBindingCreated(savedInstanceState)
        binding.bindView(savedInstanceState)
        binding.onViewBound(savedInstanceState)
        binding.initView(savedInstanceState)
        onBindContent(binding, savedInstanceState)
        binding.onBind(savedInstanceState)
        binding.onBindingReady(savedInstanceState)
        binding.setupBinding(savedInstanceState)
        setupView(binding, savedInstanceState)
        binding.bindViews(savedInstanceState)
        binding.onBindBinding(savedInstanceState)
        binding.onBindViews(savedInstanceState)
        binding.initViews(savedInstanceState)
        binding.onViewCreated(savedInstanceState)
        clickIds.forEach { bindClickId(binding, it) }
    }

    /** The views with these ids hand their clicks to [onCloseClick], now or once the view exists. */
    fun addClickIds(@IdRes vararg ids: Int) {
        ids.forEach { id ->
            if (clickIds.add(id)) _binding?.let { bindClickId(it, id) }
        }
    }

    private fun bindClickId(binding: T, id: Int) {
        binding.root.findViewById<View>(id)?.setOnClickListener { v -> binding.onCloseClick(v) }
    }

    /** Clicks on the views registered through [addClickIds]. */
    open fun T.onCloseClick(v: View) {}

    open fun T.onBindView(savedInstanceState: Bundle?) {}
    open fun T.onBindingCreated(savedInstanceState: Bundle?) {}
    open fun T.bindView(savedInstanceState: Bundle?) {}
    open fun T.onViewBound(savedInstanceState: Bundle?) {}
    open fun T.initView(savedInstanceState: Bundle?) {}
    open fun onBindContent(binding: T, savedInstanceState: Bundle?) {}
    open fun T.onBind(savedInstanceState: Bundle?) {}
    open fun T.onBindingReady(savedInstanceState: Bundle?) {}
    open fun T.setupBinding(savedInstanceState: Bundle?) {}
    open fun setupView(binding: T, savedInstanceState: Bundle?) {}
    open fun T.bindViews(savedInstanceState: Bundle?) {}
    open fun T.onBindBinding(savedInstanceState: Bundle?) {}
    open fun T.onBindViews(savedInstanceState: Bundle?) {}
    open fun T.initViews(savedInstanceState: Bundle?) {}
    open fun T.onViewCreated(savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
    }

    /** Shows this as a dialog, tagged with its class name. */
    /** Called when the page's tab is tapped again while it shows; nothing to do by default. */
    open fun onPageShow() {}

    fun show(manager: FragmentManager) {
        show(manager, javaClass.name)
    }

    /** As [show], for callbacks that may come after the state is saved. */
    fun showAllowingStateLoss(manager: FragmentManager) {
        manager.beginTransaction().add(this, javaClass.name).commitAllowingStateLoss()
    }

    fun findChildFragment(tag: String): Fragment? = childFragmentManager.findFragmentByTag(tag)

    /** Inflates the stub on first use; returns the inflated view. */
    fun inflateStub(stub: ViewStubProxy): View {
        if (!stub.isInflated) {
            stub.viewStub!!.inflate()
        }
        return stub.root
    }

    fun setBottomMargin(view: View, dp: Int) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = (dp * view.resources.displayMetrics.density + 0.5f).toInt()
        view.layoutParams = params
    }

    /** Keeps the gravity and size and applies them to the dialog's window now if it has one. */
    fun setWindowLayout(gravity: Int, width: Int, height: Int) {
        this.gravity = gravity
        windowWidth = width
        windowHeight = height
        applyDefaultWindowLayout()
    }

    fun setGravityAndSize(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)
    fun setDialogLayout(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)
    fun applyWindowLayout(gravity: Int, width: Int, height: Int) = setWindowLayout(gravity, width, height)

    /** Applies the kept gravity and size (centred, wrapping its content unless set) on a clear background. */
    fun applyDefaultWindowLayout() {
        val window = dialog?.window ?: return
        makeWindowTransparent(window)
        window.setGravity(gravity)
        window.setLayout(windowWidth, windowHeight)
    }

    // The subclasses apply the window layout under these names too, mostly from onStart.
    fun applyWindowLayout() = applyDefaultWindowLayout()
    fun setDefaultWindowLayout() = applyDefaultWindowLayout()
    fun setDefaultGravityAndSize() = applyDefaultWindowLayout()
    fun setupWindow() = applyDefaultWindowLayout()
    fun refreshWindow() = applyDefaultWindowLayout()
    fun adjustWindow() = applyDefaultWindowLayout()
    fun setupDialogWindow() = applyDefaultWindowLayout()

    fun setFullWidth() {
        windowWidth = ViewGroup.LayoutParams.MATCH_PARENT
        windowHeight = ViewGroup.LayoutParams.MATCH_PARENT
        applyDefaultWindowLayout()
    }

    fun applyFullScreenLayout() {
        setWindowLayout(gravity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** Lets the content draw under the status and navigation bars. */
    fun prepareFullScreenWindow(window: Window) {
        makeWindowTransparent(window)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    fun makeWindowTransparent(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setDimAmount(amount: Float) {
        dialog?.window?.setDimAmount(amount)
    }
}
