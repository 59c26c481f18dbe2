/*
 * Shows a confirmation dialog with a message, an OK button and an optional cancel button, and
 * reports which button was pressed. The factory methods pack the message and two string resource
 * ids into the fragment arguments, onCreate reads them back into fields, and onBindContent puts
 * them on the views. A click reaches onClick, which calls the result listener if one is set and
 * otherwise the plain listener. Both listener setters return the dialog so they can be chained
 * after the factory call.
 */
package app.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.ItemButtonBinding
import app.util.DeviceUtils2
import app.fragment.BaseFragment
import jx.lv.gt.R

class ConfirmDialog : BaseFragment<ItemButtonBinding>(), View.OnClickListener {

    private var message: String? = null
    /**
     * Zero means no cancel button: onBindContent then hides it and widens the OK button's side
     * margins to 53dp.
     */
    private var cancelTextRes: Int = 0
    private var okTextRes: Int = 0
    /**
     * Used only when onClickResultListener is null, and the dialog is then always dismissed after
     * the call.
     */
    private var onClickListener: ((Int) -> Unit)? = null
    /**
     * Takes priority over onClickListener; its Boolean result decides whether the dialog is
     * dismissed, so returning false keeps it open.
     */
    private var onClickResultListener: ((Int) -> Boolean)? = null

    /**
     * Returns this dialog via also, so a caller can write
     * createWithButtons(msg).setOnClickListener { ... } in one expression.
     */
    fun setOnClickListener(onClickListener: (Int) -> Unit) = also {
        this.onClickListener = onClickListener
    }

    fun setOnClickResultListener(onClickResultListener: (Int) -> Boolean) = also {
        this.onClickResultListener = onClickResultListener
    }

    override fun onStart() {
        super.onStart()
        // The window can only be sized once the dialog exists, so this waits until onStart and
        // returns early when there is no dialog.
        val dialog = dialog ?: return
        dialog.window?.run {
            // Fixes the width at 305dp converted to pixels and lets the height follow the content.
            setLayout(DeviceUtils2.dpToPx(305f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.window?.setBackgroundDrawableResource(R.drawable.dz)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.ac)

        requireArguments().run {
            // A missing key reads back as 0 or null, so arguments without "cancel" leave
            // cancelTextRes at 0 and the cancel button hidden.
            okTextRes = getInt("ok")
            cancelTextRes = getInt("cancel")
            message = getString("message")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                // The return inside let leaves onClick itself, so the elvis branch runs only when
                // no result listener has been set.
                onClickResultListener?.let {
                    if (it.invoke(DialogInterface.BUTTON_POSITIVE))
                        dismiss()
                    return
                } ?: also {
                    onClickListener?.invoke(DialogInterface.BUTTON_POSITIVE)
                    dismiss()
                }
            }

            R.id.tv_cancel -> {
                onClickResultListener?.let {
                    if (it.invoke(DialogInterface.BUTTON_NEGATIVE))
                        dismiss()
                    return
                } ?: also {
                    onClickListener?.invoke(DialogInterface.BUTTON_NEGATIVE)
                    dismiss()
                }
            }
        }
    }

    override fun onBindContent(binding: ItemButtonBinding, savedInstanceState: Bundle?) {
        binding.setOnClickListener(this@ConfirmDialog)
        binding.button.setText(okTextRes)
        binding.statusText.text = message

        // For example, createWithButtons(msg, 0) stores 0 under "cancel", so this takes the else
        // branch and shows only the OK button.
        if (cancelTextRes > 0) {
            binding.materialButton.setText(cancelTextRes)
        } else {
            binding.materialButton.visibility = View.GONE
            (binding.button.layoutParams as ViewGroup.MarginLayoutParams).run {
                marginStart = DeviceUtils2.dpToPx(53f)
                marginEnd = DeviceUtils2.dpToPx(53f)
                binding.button.layoutParams = this
            }
        }
    }

    companion object Factory {

        /** The Java callers reach the companion under this name. */
        @JvmField
        val FACTORY: Factory = this

        /**
         * Builds exactly what createWithButtons builds; with the defaults both buttons use the
         * platform cancel and OK strings.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            message: String,
            cancelTextRes: Int = android.R.string.cancel,
            okTextRes: Int = android.R.string.ok
        ) = createWithButtons(message, cancelTextRes, okTextRes)

        @JvmStatic
        @JvmOverloads
        fun createWithButtons(
            message: String,
            cancelTextRes: Int = android.R.string.cancel,
            okTextRes: Int = android.R.string.ok
        ) = ConfirmDialog().apply {
            // Arguments are kept when the fragment is re-created, and onCreate reads them back
            // under these same keys.
            arguments = Bundle().apply {
                putInt("ok", okTextRes)
                putInt("cancel", cancelTextRes)
                putString("message", message)
            }
        }
    }
}
