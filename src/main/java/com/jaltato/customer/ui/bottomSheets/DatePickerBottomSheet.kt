/*
 * Shows a bottom-sheet date picker that lets the user choose a single day or a start/end range,
 * either by tapping days on a scrollable calendar or by tapping one of several preset buttons. On
 * view creation it restores the last preset highlight and the last picked dates from
 * SharedPreferenceWrapper, sets up the calendar's day and month-header binders, and then renders.
 * Every selection change writes startDate and endDate, asks the calendar to rebind all cells and
 * refreshes the from/to summary texts. Done and All persist the pair, report it to the listener
 * and dismiss, while preset taps persist only the preset id.
 */
package com.jaltato.customer.ui.bottomSheets

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.jaltato.customer.R
import com.jaltato.customer.databinding.BottomSheetDatePickerBinding
import com.jaltato.customer.databinding.CalendarDayBinding
import com.jaltato.customer.databinding.CalendarHeaderBinding
import com.jaltato.customer.utils.AppLanguages
import com.jaltato.customer.utils.DateFormats
import com.jaltato.customer.utils.Helper
import com.jaltato.customer.utils.SharedPreferenceWrapper
import com.jaltato.customer.utils.WeekDays
import com.jaltato.customer.utils.daysOfWeekFromLocale
import com.jaltato.customer.utils.interfaces.DatePickerListener
import com.jaltato.customer.utils.makeInVisible
import com.jaltato.customer.utils.makeVisible
import com.jaltato.customer.utils.setCornerRadius
import com.jaltato.customer.utils.setTextColorRes
import com.yariksoffice.lingver.Lingver
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * The constructor's startDate and endDate are replaced in onViewCreated by the saved pair, so they
 * only matter until then. isRangeMandatory decides whether Reset and Custom fall back to a
 * yesterday-to-today range or to no dates at all.
 */
class DatePickerBottomSheet(
    private val mDatePickerListener: DatePickerListener?,
    private var startDate: LocalDate?,
    private var endDate: LocalDate?,
    private var isRangeMandatory: Boolean = false
) : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; it is nulled there so
     * the view tree is not kept after the view is destroyed.
     */
    private var _binding: BottomSheetDatePickerBinding? = null
    /**
     * Captured once when the sheet is constructed, so presets and the today marker keep using that
     * day even if the sheet stays open past midnight.
     */
    private val today = LocalDate.now()

    /**
     * A single drawable instance is shared by every start-of-range cell, so the corner radii set
     * after layout apply to all of them at once. Being lazy and needing requireContext, it must
     * first be read only while the fragment is attached.
     */
    private val startBackground by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.continuous_selected_bg_start) as GradientDrawable
    }
    private val endBackground by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.continuous_selected_bg_end) as GradientDrawable
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, so click handlers and binders
     * must only run while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * No-argument form used when the framework recreates the fragment; with a null listener, Done
     * and All still save the dates and dismiss but notify nobody.
     */
    constructor() : this(null, null, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_date_picker, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener runs once the sheet view exists, so the standard bottom-sheet frame
        // can be found and forced open at full height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog

            val bottomSheet = d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)

            // Expanded with skipCollapsed means a swipe down goes straight to hidden instead of
            // stopping at a peek height; isHideable allows that swipe to dismiss.
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
            BottomSheetBehavior.from(bottomSheet).isHideable = true

        }

        return dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before any state is restored; restoring selects no dates itself,
        // so no click handler runs here.
        initListeners()

        // Custom is highlighted first, then selectPreset clears all and highlights the saved
        // preset, falling back to Custom when nothing was saved.
        binding.legendPreset.presetCustom.makeSelected()
        selectPreset(loadPresetState())
        // Posted so the calendar has been measured; before layout its width would be zero and the
        // radius would be zero.
        binding.calendarView.post {
            val width = binding.calendarView.width
            // Half the width of one of seven day columns gives round range ends, for example a
            // width of 700 px gives 700 / 7 / 2 = 50f; integer division drops any remainder before
            // the float conversion.
            val cornerRadius = (width / 7 / 2).toFloat()
            // The start and end shapes swap sides for Arabic, so the rounded edge stays on the
            // outer side of the range when the layout runs right to left.
            if (Lingver.getInstance().locale.toString() == AppLanguages.ARABIC.value) {
                endBackground.setCornerRadius(cornerRadius, 0f, 0f, cornerRadius)
                startBackground.setCornerRadius(0f, cornerRadius, cornerRadius, 0f)
            } else {
                startBackground.setCornerRadius(cornerRadius, 0f, 0f, cornerRadius)
                endBackground.setCornerRadius(0f, cornerRadius, cornerRadius, 0f)
            }
        }

        val isArabic =
            Lingver.getInstance().locale.toString() == AppLanguages.ARABIC.value
        // Set up the days of the week to match the locale.
        val daysOfWeek = daysOfWeekFromLocale()
        // Assumes the legend layout has exactly as many TextView children as daysOfWeek has
        // entries; extra children would index past the list and any non-TextView child would fail
        // the cast.
        binding.legendLayout.root.children.forEachIndexed { index, view ->
            (view as TextView).apply {
                text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                setTextColorRes(R.color.black)

                if (isArabic) {
                    // The English short name, upper-cased, is used only as a key to match WeekDays
                    // values and swap in the localized string resource; a day that matches none
                    // keeps its English text.
                    val day = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toString().uppercase()
                    if (day == WeekDays.SAT.value)
                        text = getString(R.string.day_sat)
                    else if (day == WeekDays.SUN.value)
                        text = getString(R.string.day_sun)
                    else if (day == WeekDays.MON.value)
                        text = getString(R.string.day_mon)
                    else if (day == WeekDays.TUE.value)
                        text = getString(R.string.day_tue)
                    else if (day == WeekDays.WED.value)
                        text = getString(R.string.day_wed)
                    else if (day == WeekDays.THU.value)
                        text = getString(R.string.day_thu)
                    else if (day == WeekDays.FRI.value)
                        text = getString(R.string.day_fri)
                }
            }
        }

        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusYears(10)
        val endMonth = currentMonth.plusYears(10)
        // The calendar's first column comes from the device default locale, independently of the
        // legend order above.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        // Covers ten years before and after the current month, inclusive, which is 241 months in
        // all.
        binding.calendarView.setup(startMonth, endMonth, firstDayOfWeek)
        binding.calendarView.scrollToMonth(currentMonth)


        // Runs after the preset is restored, so the calendar and the summary show the saved dates
        // rather than the constructor's.
        val res = loadSelectedDates()
        startDate = res.first
        endDate = res.second

        // Declared locally so the click handler can read and write the fragment's startDate and
        // endDate directly.
        class DayViewContainer(view: View) : ViewContainer(view) {
            // With ViewBinding
            val binding = CalendarDayBinding.bind(view)
            /**
             * Assigned in bind before any click can reach it, because containers are only shown
             * after being bound.
             */
            lateinit var day: CalendarDay // Will be set when this container is bound.

            init {
                view.setOnClickListener {
                    // Any manual tap moves the highlight to Custom, but unlike the Custom button
                    // it neither clears the dates nor saves a preset id.
                    unSelectAllPresets()
                    this@DatePickerBottomSheet.binding.legendPreset.presetCustom.makeSelected()
                    val date = day.date
                    // With only a start set, a later tap becomes the end, an earlier tap becomes
                    // the new start, and a second tap on the same day changes nothing. With both
                    // set, any tap starts a new range from that day.
                    if (startDate != null) {
                        if (date < startDate!! || endDate != null) {
                            startDate = date
                            endDate = null
                        } else if (date != startDate) {
                            endDate = date
                        }
                    } else {
                        startDate = date
                    }
                    // Every cell is rebound because a tap can change the look of many days, such
                    // as the whole middle of a range.
                    this@DatePickerBottomSheet.binding.calendarView.notifyCalendarChanged()
                    bindSummaryViews()
                }
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            // With ViewBinding
            val textView = CalendarHeaderBinding.bind(view).exFourHeaderText
        }

        binding.calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = DayViewContainer(view)

            // Called every time we need to reuse a container.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.exFourDayText
                val roundBgView = container.binding.exFourRoundBgView

                // Containers are reused while scrolling, so text, background and the round marker
                // are reset before the new day is drawn.
                textView.text = null
                textView.background = null
                roundBgView.makeInVisible()

                if (day.owner == DayOwner.THIS_MONTH) {
                    textView.text = day.day.toString()

                    // Checks run in order, so a single selected day wins over the range styles,
                    // range styles win over the today marker, and today is marked only when it is
                    // not part of the selection.
                    if (startDate == day.date && endDate == null) {
                        textView.setTextColorRes(R.color.white)
                        roundBgView.makeVisible()
                        roundBgView.setBackgroundResource(R.drawable.single_selected_bg)
                    } else if (day.date == startDate) {
                        textView.setTextColorRes(R.color.white)
                        textView.background = startBackground
                    } else if (startDate != null && endDate != null && (day.date > startDate!!) && (day.date < endDate!!)) {
                        textView.setTextColorRes(R.color.fontShipmentCardSubtitle)
                        textView.setBackgroundResource(R.drawable.continuous_selected_bg_middle)
                    } else if (day.date == endDate) {
                        textView.setTextColorRes(R.color.white)
                        textView.background = endBackground
                    } else if (day.date == today) {
                        textView.setTextColorRes(R.color.black)
                        roundBgView.makeVisible()
                        roundBgView.setBackgroundResource(R.drawable.today_bg)
                    } else {
                        textView.setTextColorRes(R.color.fontShipmentCardSubtitle)
                    }
                } else {
                    if ((startDate != null && endDate != null) && (
                                startDate!! < day.date && endDate!! > day.date)
                    ) {
                        textView.setBackgroundResource(R.drawable.continuous_selected_bg_middle)
                    }
                }
            }
        }


        // Month header setting system
        binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            // Called only when a new container is needed.
            override fun create(view: View) = MonthViewContainer(view)

            // Called every time we need to reuse a container.
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {

                if (isArabic) {
                    // For Arabic the month name comes from the device default locale; otherwise
                    // the enum name is lower-cased and capitalized, so MARCH becomes March,
                    // followed by the year.
                    container.textView.text = month.yearMonth.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.year
                } else {
                    container.textView.text = month.yearMonth.month.name.lowercase().capitalize() + " " + month.year
                }
            }
        }
        // Forces a full render with the restored dates once both binders are in place.
        binding.calendarView.notifyCalendarChanged()

        bindSummaryViews()
    }

    /**
     * A null or unknown id falls through to Custom, so one preset is always highlighted after this
     * call.
     */
    private fun selectPreset(selectedPreset: Int?) {
        unSelectAllPresets()

        when (selectedPreset) {
            R.id.preset_today -> binding.legendPreset.presetToday.makeSelected()
            R.id.preset_yesterday -> binding.legendPreset.presetYesterday.makeSelected()
            R.id.preset_two_days_ago -> binding.legendPreset.presetTwoDaysAgo.makeSelected()
            R.id.preset_last_week -> binding.legendPreset.presetLastWeek.makeSelected()
            R.id.preset_last_month -> binding.legendPreset.presetLastMonth.makeSelected()
            R.id.preset_custom -> binding.legendPreset.presetCustom.makeSelected()
            else -> binding.legendPreset.presetCustom.makeSelected()
        }
    }

    private fun initListeners() {
        binding.buttonReset.setOnClickListener(this)
        binding.buttonDone.setOnClickListener(this)
        binding.buttonAll.setOnClickListener(this)

        binding.legendPreset.presetToday.setOnClickListener(this)
        binding.legendPreset.presetYesterday.setOnClickListener(this)
        binding.legendPreset.presetTwoDaysAgo.setOnClickListener(this)
        binding.legendPreset.presetLastWeek.setOnClickListener(this)
        binding.legendPreset.presetLastMonth.setOnClickListener(this)
        binding.legendPreset.presetCustom.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.button_reset -> {
                // Clears the saved state and picks a fallback range, but the fallback is neither
                // saved nor reported until Done is pressed.
                Helper.clearSavedPrefState(requireContext())
                unSelectAllPresets()
                binding.legendPreset.presetCustom.makeSelected()
                binding.calendarView.scrollToMonth(YearMonth.now())
                if (isRangeMandatory) {
                    startDate = LocalDate.now().minusDays(1)
                    endDate = LocalDate.now()
                } else {
                    startDate = null
                    endDate = null
                }

                bindSummaryViews()
                binding.calendarView.notifyCalendarChanged()
            }

            R.id.button_all -> {
                startDate = null
                endDate = null
                // Saves the null pair as well, so the next opening starts with no dates selected.
                SharedPreferenceWrapper.savePickedDate(startDate, endDate)
                mDatePickerListener?.onDateSelected(startDate, endDate)
                dismiss()
            }

            R.id.button_done -> {
                // Saves and reports whatever is selected, which may be a start without an end, or
                // nothing at all.
                SharedPreferenceWrapper.savePickedDate(startDate, endDate)
                mDatePickerListener?.onDateSelected(startDate, endDate)
                dismiss()
            }

            R.id.preset_today -> {
                unSelectAllPresets()
                binding.legendPreset.presetToday.makeSelected()
                startDate = today
                // Single-day presets leave endDate null, so the binder draws the single-selection
                // circle rather than range shapes.
                endDate = null
                binding.calendarView.notifyCalendarChanged()
                bindSummaryViews()
                binding.calendarView.scrollToMonth(YearMonth.now())
                savePresetState(v.id)
            }

            R.id.preset_yesterday -> {
                unSelectAllPresets()
                binding.legendPreset.presetYesterday.makeSelected()
                startDate = today.minusDays(1)
                endDate = null
                binding.calendarView.notifyCalendarChanged()
                bindSummaryViews()
                binding.calendarView.scrollToMonth(YearMonth.now())
                savePresetState(v.id)
            }

            R.id.preset_two_days_ago -> {
                unSelectAllPresets()
                binding.legendPreset.presetTwoDaysAgo.makeSelected()
                startDate = today.minusDays(2)
                // Includes today as the end, so the range spans three days.
                endDate = today
                binding.calendarView.notifyCalendarChanged()
                bindSummaryViews()
                binding.calendarView.scrollToMonth(YearMonth.now())
                savePresetState(v.id)
            }

            R.id.preset_last_week -> {
                unSelectAllPresets()
                binding.legendPreset.presetLastWeek.makeSelected()
                // Last week runs from Saturday to the following Friday.
                val lastWeekDate = today.minusWeeks(1)
                val firstDayOfLastWeek = lastWeekDate.with(
                    TemporalAdjusters.previousOrSame(
                        DayOfWeek.SATURDAY
                    )
                )
                val lastDayOfLastWeek = lastWeekDate.with(
                    TemporalAdjusters.nextOrSame(
                        DayOfWeek.SATURDAY.plus(6)
                    )
                )
                startDate = firstDayOfLastWeek
                endDate = lastDayOfLastWeek
                binding.calendarView.notifyCalendarChanged()
                bindSummaryViews()
                // Scrolls to the month of the range start, which can be earlier than the current
                // month.
                binding.calendarView.scrollToMonth(YearMonth.from(firstDayOfLastWeek))
                savePresetState(v.id)
            }

            R.id.preset_last_month -> {
                unSelectAllPresets()
                // Goes one month back from today and spans that whole month, so a 30-day month
                // gives day 1 to day 30; minusMonths clamps the day, so the month is never skipped
                // when today is the 31st.
                val baseDate = today.minusMonths(1)
                startDate = baseDate.withDayOfMonth(1)
                endDate = baseDate.withDayOfMonth(baseDate.lengthOfMonth())
                binding.legendPreset.presetLastMonth.makeSelected()
                binding.calendarView.notifyCalendarChanged()
                bindSummaryViews()
                binding.calendarView.scrollToMonth(YearMonth.now().minusMonths(1))
                savePresetState(v.id)
            }

            R.id.preset_custom -> {
                unSelectAllPresets()
                binding.legendPreset.presetCustom.makeSelected()
                if (isRangeMandatory) {
                    // With a mandatory range, Custom falls back to yesterday through today instead
                    // of clearing, and like the others this preset's id is saved.
                    startDate = LocalDate.now().minusDays(1)
                    endDate = LocalDate.now()
                } else {
                    startDate = null
                    endDate = null
                }
                binding.calendarView.notifyCalendarChanged()
                bindSummaryViews()
                binding.calendarView.scrollToMonth(YearMonth.now())
                savePresetState(v.id)
            }
        }
    }

    private fun unSelectAllPresets() {
        binding.legendPreset.presetToday.makeUnselected()
        binding.legendPreset.presetYesterday.makeUnselected()
        binding.legendPreset.presetTwoDaysAgo.makeUnselected()
        binding.legendPreset.presetLastWeek.makeUnselected()
        binding.legendPreset.presetLastMonth.makeUnselected()
        binding.legendPreset.presetCustom.makeUnselected()
    }

    /**
     * Values come straight from SharedPreferenceWrapper; either date may be null.
     */
    private fun loadSelectedDates(): Pair<LocalDate?, LocalDate?> {
        val startDate = SharedPreferenceWrapper.getPickedStartDate()
        val endDate = SharedPreferenceWrapper.getPickedEndDate()
        return Pair(startDate, endDate)

    }

    private fun savePresetState(@IdRes selectedPreset: Int) {
        SharedPreferenceWrapper.savePresetState(selectedPreset)
    }

    private fun loadPresetState(): Int? {
        return SharedPreferenceWrapper.getPresetState()
    }

    /**
     * An empty start or end shows as empty text, and the end is prefixed with a dash so the two
     * fields read as a range, both formatted with the shared filter pattern.
     */
    private fun bindSummaryViews() {
        binding.textDateFrom.text = if (startDate != null) startDate!!.format(
            DateTimeFormatter.ofPattern(
                DateFormats.DATE_FILTER_FORMAT.value
            )
        ) else ""

        binding.textDateTo.text = if (endDate != null) "- ${endDate!!.format(
            DateTimeFormatter.ofPattern(
                DateFormats.DATE_FILTER_FORMAT.value
            )
        )}" else ""
    }
}
