/*
 * Shows a list of per-day anchor stats for a date range and lets the user move either end of that
 * range with a date picker. Tapping a date label opens a picker that is bounded by the other end
 * of the range. Picking a date sends a socket request for the new range and does not update the
 * list directly. The result comes back through one of two LiveData in the activity-scoped
 * LiveDataVM, chosen by the "type" argument. Each emission replaces the shared days list,
 * refreshes the adapter and rewrites both date labels, which are what the next picker reads its
 * range from.
 */
package app.article

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.ListPanelBinding
import app.ui2.DatePicker
import app.feed.LiveRoomAdapter
import app.fragment.BaseFragment
import app.live.model.AnchorStats
import jx.lv.gt.R
import jx.soc.BaseSocket
import app.navigation.ActivityNavigationKt.openUser
import ui.binding.OnItemClickListener
import app.util.CommonUtils
import app.util.DateFormatter
import app.util.ToastUtils
import app.viewmodel.LiveDataVM
import java.util.Locale

class FamilyDateFragment : BaseFragment<ListPanelBinding>(), OnItemClickListener<AnchorStats>,
    View.OnClickListener {
    private val viewModel: LiveDataVM by activityViewModels()
    private val days = ArrayList<AnchorStats>()
    /**
     * Read lazily, so the fragment needs arguments with "type", as newInstance sets them;
     * requireArguments throws without them. The value picks the observed LiveData in setupView and
     * is sent with every socket request.
     */
    private val typeValue: Int by lazy {
        requireArguments().getInt("type")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(R.layout.ew)
    }

    /**
     * Both dates are the label texts in "yyyy-MM-dd" form. When modifyEnd is true the picker edits
     * the start date and keeps the end date; when it is false it edits the end date and keeps the
     * start date.
     */
    private fun applyDateRange(
        startDate: String,
        endDate: String,
        modifyEnd: Boolean
    ) {
        val maxDays = 35
        // 60 × 60 × 1000 × 24 = 86,400,000 ms. Because it is a Long, maxDays * oneDayMs =
        // 3,024,000,000 stays in Long instead of going past Int's limit of about 2.1 billion.
        val oneDayMs = 60L * 60L * 1000L * 24L
        var maxYear = -1
        var maxMonth = -1
        var maxDay = -1
        var minYear = -1
        var minMonth = -1
        var minDay = -1
        // On a malformed label only a toast is shown and the method carries on. The parts that
        // were not parsed stay -1, and those values are what setSelectedItem receives.
        try {
            val start = startDate.split("-")
            minYear = start[0].toInt()
            minMonth = start[1].toInt()
            minDay = start[2].toInt()
            val end = endDate.split("-")
            maxYear = end[0].toInt()
            maxMonth = end[1].toInt()
            maxDay = end[2].toInt()
        } catch (e: Exception) {
            ToastUtils.showShort("date format error")
        }
        val datePickerDialog =
            DatePicker(requireActivity())
        if (modifyEnd) {
            // the start date may lie up to 35 days before the end date and at least one day before it
            val endStamp = DateFormatter.parseDate(endDate, "yyyy-MM-dd")
            // selectedArr is the last day the picker allows, which is the end date minus one day.
            // The item shown as selected is the current start date.
            val selectedArr = DateFormatter.timestamp2Date(
                endStamp - oneDayMs,
                "yyyy-MM-dd"
            ).split("-")
            val minArr = DateFormatter.timestamp2Date(
                endStamp - maxDays * oneDayMs,
                "yyyy-MM-dd"
            ).split("-")
            datePickerDialog.setRangeStart(
                minArr[0].toInt(),
                minArr[1].toInt(),
                minArr[2].toInt()
            )
            datePickerDialog.setRangeEnd(
                selectedArr[0].toInt(),
                selectedArr[1].toInt(),
                selectedArr[2].toInt()
            )
            datePickerDialog.setSelectedItem(minYear, minMonth, minDay)
        } else {
            // the end date lies one to 35 days after the start date, but never after today
            val startStamp = DateFormatter.parseDate(startDate, "yyyy-MM-dd")
            val selectedArr = DateFormatter.timestamp2Date(
                startStamp + oneDayMs,
                "yyyy-MM-dd"
            ).split("-")
            // The range is capped at the current time. For example, if the start is 10 days ago,
            // the picker allows dates up to today and not up to 25 days ahead.
            val rangeEndTime = startStamp + maxDays * oneDayMs
            val currentTimeMillis = System.currentTimeMillis()
            val dateEnd =
                DateFormatter.timestamp2Date(
                    if (rangeEndTime > currentTimeMillis) currentTimeMillis else rangeEndTime,
                    "yyyy-MM-dd"
                ).split("-")
            datePickerDialog.setRangeStart(
                selectedArr[0].toInt(),
                selectedArr[1].toInt(),
                selectedArr[2].toInt()
            )
            datePickerDialog.setRangeEnd(
                dateEnd[0].toInt(),
                dateEnd[1].toInt(),
                dateEnd[2].toInt()
            )
            datePickerDialog.setSelectedItem(maxYear, maxMonth, maxDay)
        }

        // The callback passes both original label dates along, so onDatePicked can keep the end
        // that did not change.
        datePickerDialog.setOnDatePickListener { year, month, day ->
            onDatePicked(
                modifyEnd,
                endDate,
                startDate,
                year,
                month,
                day
            )
            Unit
        }
        datePickerDialog.show()
    }

    private fun onDatePicked(
        modifyEnd: Boolean,
        endDate: String,
        startDate: String,
        y: String,
        m: String,
        d: String
    ) {
        // Joins the picker's three strings with hyphens as they are, so any zero padding comes
        // from the picker.
        val converted = String.format(Locale.getDefault(), "%s-%s-%s", y, m, d)
        // The labels are not changed here. They change only when the server's answer arrives
        // through the observed LiveData.
        if (modifyEnd) {
            requestFamilyInfo(converted, endDate)
        } else {
            requestFamilyInfo(startDate, converted)
        }
    }

    override fun onItemClick(
        parent: ViewGroup,
        view: View,
        item: AnchorStats,
        position: Int
    ) {
        openUser(this, item.userId)
    }

    override fun setupView(binding: ListPanelBinding, savedInstanceState: Bundle?) {
        binding.setClickListener(this)
        // The adapter keeps a reference to days, so the observer changes that same list in place
        // and then calls notifyDataSetChanged.
        binding.listView.adapter = LiveRoomAdapter(days).apply {
            setOnItemClickListener(this@FamilyDateFragment)
        }
        val liveData = if (typeValue == 0) {
            viewModel.statusLiveData
        } else {
            viewModel.resultLiveData
        }
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. If
        // dayList is null or empty, the list is left empty and the panel is collapsed with
        // setExpanded(false).
        liveData.observe(viewLifecycleOwner) { familyResult ->
            days.clear()
            if (CommonUtils.isNotEmptyList(familyResult.dayList)) {
                days.addAll(familyResult.dayList)
            }
            binding.setExpanded(days.isNotEmpty())
            binding.listView.adapter?.notifyDataSetChanged()
            binding.titleText.text = familyResult.startDate
            binding.footerText.text = familyResult.endDate
        }
    }

    /**
     * Sends the request and returns without a result. Its answer only reaches the screen through
     * the LiveData observed in setupView.
     */
    fun requestFamilyInfo(startDate: String, endDate: String) {
        val roomId = viewModel.roomId
        BaseSocket.getInstance().getFamilyInfo(roomId, startDate, endDate, typeValue)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_from_data -> applyDateRange(
                binding.titleText.text.toString(),
                binding.footerText.text.toString(),
                true
            )

            R.id.tv_to_data -> applyDateRange(
                binding.titleText.text.toString(),
                binding.footerText.text.toString(),
                false
            )
        }
    }

    companion object {
        fun newInstance(type: Int): FamilyDateFragment {
            val fragment = FamilyDateFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
