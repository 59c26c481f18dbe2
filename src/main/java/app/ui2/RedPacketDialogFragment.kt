/*
 * Dialog that reports a red-packet result. With a positive coin count it shows the number. With
 * zero, or with no arguments, it shows the icon, swaps the title and button text, moves the title
 * down 30dp and hides the count texts. create stores the count in the arguments that bindView
 * reads, and bt_accept dismisses the dialog.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import app.binding.FormBinding
import app.util.DeviceUtils2
import app.fragment.BaseFragment
import jx.lv.gt.R

/**
 * 红包弹窗，显示金币数量
 */
class RedPacketDialogFragment : BaseFragment<FormBinding>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.red_packet_result1_df)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_accept -> {
                dismiss()
            }
        }
    }

    override fun FormBinding.bindView(savedInstanceState: Bundle?) {
        setOnClickListener(this@RedPacketDialogFragment)
        // Missing arguments read as 0 and so produce the zero state.
        val coinCount = arguments?.getInt("red_packet_coin_count") ?: 0
        if (coinCount == 0) {
            iconImage.visibility = View.VISIBLE
            tvTitle.setText(R.string.xs)
            actionButton.setText(R.string.o6)
            val params = tvTitle.layoutParams as android.view.ViewGroup.MarginLayoutParams
            params.topMargin = DeviceUtils2.dpToPx(30f)
            tvTitle.layoutParams = params
            titleText.visibility = View.GONE
            valueText.visibility = View.GONE
        }
        // Set in both cases; in the zero case valueText is already hidden.
        valueText.text = coinCount.toString()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(coinCount: Int) = create(coinCount)

        fun create(coinCount: Int) = RedPacketDialogFragment().apply {
            setArguments(Bundle().apply {
                putInt("red_packet_coin_count", coinCount)
            })
        }
    }
}
