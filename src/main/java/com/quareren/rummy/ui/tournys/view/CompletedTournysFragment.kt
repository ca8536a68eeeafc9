/*
 * Shows completed tournaments one month at a time. The month on screen is held in currentDate. It
 * starts at the current time in onViewCreated, and the arrow buttons move it one month at a time.
 * Each change, and each onResume, goes through loadMonthlyData, which relabels the header, decides
 * which arrows to show and requests that month's tournaments. The results go to the lazily built
 * adapter, whose item callbacks open one of two detail screens. onViewCreated has to run before
 * onResume, because currentDate is lateinit.
 */
package com.quareren.rummy.ui.tournys.view

import com.github.salomonbrys.kotson.jsonObject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quareren.rummy.R
import com.quareren.rummy.base.BaseActivity
import com.quareren.rummy.base.BaseFragment
import com.quareren.rummy.extensions.execute
import com.quareren.rummy.extensions.getFormattedDate
import com.quareren.rummy.extensions.launchActivity
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.onOneClick
import com.quareren.rummy.retrofit.ApiInterfaceTournaments
import com.quareren.rummy.ui.tournys.adapters.CompletedTournysAdapter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kodein.di.generic.instance

class CompletedTournysFragment : BaseFragment() {

    private val apiServicesTournament: ApiInterfaceTournaments by instance()


    /**
     * Built on first access, which happens in onViewCreated, so requireContext() runs only once
     * the fragment is attached. Both callbacks route an item the same way. If the item has a
     * non-empty groupId and a levels value other than 1, the multi-level screen opens with
     * FROM_COMPLETED false. Anything else opens the live details screen with FROM_COMPLETED true,
     * and a null levels counts as 1. For example, groupId "g" with levels 3 goes multi-level,
     * while levels null goes live.
     */
    private val tournysAdapter : CompletedTournysAdapter by lazy {
        CompletedTournysAdapter(requireContext(), { it ->
            if (!it.groupId.isNullOrEmpty() && (it.levels ?: 1L) != 1L) {
                launchActivity<MultiLevelTourneyDetailsActivity>{
                    putExtra("TOURNYS_PLAN_DETAILS", it as Serializable)
                    putExtra("FROM_COMPLETED",false)
                }
            } else {
                launchActivity<LiveTournyDetailsActivity> {
                    putExtra("TOURNYS_PLAN_DETAILS", it as Serializable)
                    putExtra("FROM_COMPLETED",true)
                }
            }
        },{
            if (!it.groupId.isNullOrEmpty() && (it.levels ?: 1L) != 1L) {
                launchActivity<MultiLevelTourneyDetailsActivity>{
                    putExtra("TOURNYS_PLAN_DETAILS", it as Serializable)
                    putExtra("FROM_COMPLETED",false)
                }
            } else {
                launchActivity<LiveTournyDetailsActivity> {
                    putExtra("TOURNYS_PLAN_DETAILS", it as Serializable)
                    putExtra("FROM_COMPLETED",true)
                }
            }
        })
    }

    /**
     * Set to the current time on every loadMonthlyData call and used only to decide whether the
     * right arrow shows.
     */
    lateinit var todayDate: Date
    /**
     * The month being shown; only its month and year are used. The arrow handlers shift it, and
     * onResume reads it again.
     */
    lateinit var currentDate: Date


    // True when the account was created in (or after) the month of the given date
    fun checkAccountCreatedDate(currentDate: Date): Boolean {
        // With no created_date in the profile this stays false, so the left arrow remains visible.
        var status = false
        if (!profileViewModel.userProfileInfo.value?.created_date.isNullOrEmpty()) {
            val formattedDate = getFormattedDate(profileViewModel.userProfileInfo.value?.created_date ?: "")
            val monthnumber = SimpleDateFormat("MM", Locale.ENGLISH).format(formattedDate)
            val year = SimpleDateFormat("yyyy", Locale.ENGLISH).format(formattedDate)
            // Year, month and day are replaced, and the time of day is set to midnight.
            val formattedDate2 = Calendar.getInstance()
            formattedDate2.set(Calendar.YEAR, year.toDouble().toInt())
            // MM gives 1 to 12, but Calendar.MONTH counts from 0, so this lands on the month after
            // the account was created. A December value rolls over to January of the next year
            // through the default lenient Calendar. Example: created 2023-03-15 gives 2023-04-01
            // 00:00.
            formattedDate2.set(Calendar.MONTH, monthnumber.toDouble().toInt())
            formattedDate2.set(Calendar.DAY_OF_MONTH,1)
            formattedDate2.set(Calendar.HOUR_OF_DAY, 0)
            formattedDate2.set(Calendar.MINUTE, 0)
            formattedDate2.set(Calendar.SECOND, 0)
            formattedDate2.set(Calendar.MILLISECOND, 0)
            // This compares against the first instant of the month after creation. With creation
            // in March 2023, a currentDate of 2023-03-20 is earlier than 2023-04-01 and gives
            // true, while 2023-04-05 gives false.
            if (formattedDate2.time.time <= currentDate.time){
                return false
            } else if (formattedDate2.time.time > currentDate.time){
                status = true
            }
        }
        return status
    }



    fun loadMonthlyData(datee: Date) {
        val monthnumber =
            SimpleDateFormat("MM", Locale.ENGLISH).format(datee)
        val monthname = SimpleDateFormat("MMMM", Locale.ENGLISH).format(datee)
        val year = SimpleDateFormat("yyyy", Locale.ENGLISH).format(datee)
        // The request always starts at the first day of the shown month, e.g. March 2024 gives
        // 2024-03-01.
        val apiDate = "$year-$monthnumber-01"
        log("dateissue", "monthNumber=$monthnumber")
        log("dateissue", "displayDate=$monthname $year")
        log("dateissue", "monthname=$monthname")
        log("dateissue", "year=$year")
        requireView().findViewById<TextView>(R.id.dateTv).text = "$monthname $year"
        todayDate = Calendar.getInstance().time
        val todaymonthnumber =
            SimpleDateFormat("MM", Locale.ENGLISH).format(todayDate)
        val todayyear = SimpleDateFormat("yyyy", Locale.ENGLISH).format(todayDate)
        // The right arrow is hidden only while the current calendar month is shown, which stops
        // forward navigation at today's month. Both sides use the same zero-padded patterns, so
        // plain string equality is enough.
        if (monthnumber == todaymonthnumber && year == todayyear) {
            requireView().findViewById<ImageView>(R.id.date_arrow_right).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.date_arrow_right).visibility = View.VISIBLE
        }

        // The left arrow is hidden when the shown month is the account's creation month or
        // earlier.
        if (checkAccountCreatedDate(datee)){
            requireView().findViewById<ImageView>(R.id.date_arrow_left).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.date_arrow_left).visibility = View.VISIBLE
        }

        // Always asks for the first page (offset 0). The reply arrives in the callback, which
        // switches between the list and the error panel.
        apiServicesTournament.getCompletedTournamentsInfo(
            jsonObject(
                Pair("fromDate",apiDate),
                Pair("offset",0)
            )
        ).execute(activity as BaseActivity, true) {
            if (it.success) {
                if (!it.info.isNullOrEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.rv_tournys).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_tournysError).visibility = View.GONE
                    tournysAdapter.submitList(it.info)
                    // Jumps back to the top so that a newly chosen month starts at its first item.
                    requireView().findViewById<RecyclerView>(R.id.rv_tournys).scrollToPosition(0)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_tournys).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_tournysError).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_tournysErrorDesc).text =
                        getString(R.string.completed_tournys_error)
                }
            } else {
                // A failed request shows the same message as a month with no tournaments.
                requireView().findViewById<RecyclerView>(R.id.rv_tournys).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_tournysError).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_tournysErrorDesc).text =
                    getString(R.string.completed_tournys_error)
            }
        }
    }


    /**
     * Inflates fragment_upcoming_tournys; the month picker inside it, date_cl, is turned on in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_upcoming_tournys, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the shown month every time the fragment resumes, such as after coming back from
        // a details screen.
        loadMonthlyData(currentDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rv_tournys).adapter = tournysAdapter
        requireView().findViewById<ConstraintLayout>(R.id.date_cl).visibility = View.VISIBLE

        // The cast requires this fragment to sit inside a TournysFragment.
        requireView().findViewById<TextView>(R.id.tv_redirectToUpcoming).onOneClick {
            (parentFragment as TournysFragment).redirectToUpcoming()
        }

        // Must be set before onResume reads it; each new view starts again at the current month.
        currentDate = Calendar.getInstance().time
        requireView().findViewById<ImageView>(R.id.date_arrow_left).onOneClick {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.time = currentDate
            // Calendar.add clamps the day and carries into the year. For example, March 31 becomes
            // February 28 or 29, and January steps back to December of the previous year. Only
            // month and year are used afterwards.
            calendar.add(Calendar.MONTH, -1)
            currentDate = calendar.time
            loadMonthlyData(currentDate)
        }
        requireView().findViewById<ImageView>(R.id.date_arrow_right).onOneClick {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.time = currentDate
            // Steps forward the same way. This button is hidden while the current month is shown,
            // so it does not move past today's month.
            calendar.add(Calendar.MONTH, 1)
            currentDate = calendar.time
            loadMonthlyData(currentDate)
        }
    }


}
