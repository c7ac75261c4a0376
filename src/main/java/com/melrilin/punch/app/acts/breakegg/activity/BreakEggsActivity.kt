/*
 * Runs a once-a-day egg-breaking screen whose state lives in shared preferences: the last reset
 * date, the egg list as Gson JSON, and a break count. The first open on a new date resets all
 * three, and each onResume re-reads the JSON and lists only the unbroken eggs. A tap opens the
 * detail screen, marks that egg broken, saves the JSON and bumps the count. finish may first show
 * an exit guide, and exit posts the ad event and closes.
 */
package com.melrilin.punch.app.acts.breakegg.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.melrilin.punch.app.R
import com.melrilin.punch.app.activity.MainActivity
import com.melrilin.punch.app.activity._BaseActivity
import com.melrilin.punch.app.acts.base.ActExitAdEvent
import com.melrilin.punch.app.acts.base.ActExitGuideDialog
import com.melrilin.punch.app.acts.breakegg.adapter.BreakEggAdapter
import com.melrilin.punch.app.acts.tigermachine.dialog.TigerTaskListDialog
import com.melrilin.punch.app.model.config.EggInfoPolicy
import unnamed.AnalyticsManager
import unnamed.DateUtil
import unnamed.EggRuleClickListener
import org.greenrobot.eventbus.EventBus
import unnamed.ExitGuideListener
import unnamed.SpUtil

/**
 * 砸金蛋
 */
class BreakEggsActivity : _BaseActivity() {
    /**
     * This is the same list the adapter holds, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val eggs = arrayListOf<EggInfoPolicy.EggInfoBean>()
    private var adapter: BreakEggAdapter? = null
    var policy: EggInfoPolicy? = null
    /**
     * Set by exit so that the finish override passes straight to super.finish instead of offering
     * the guide again.
     */
    private var exiting = false
    override fun finish() {
        if (exiting) {
            super.finish()
        } else {
            // When no guide is shown, exit(false) sets exiting and calls finish again, which then
            // reaches super.finish.
            if (!ActExitGuideDialog.showIfNeeded(this, 1, ExitGuideListener(this))) {
                exit(false)
            }
        }
    }

    private fun loadEggs() {
        val infoStr = SpUtil.get("sp_break_egg_info", "")
        policy = Gson().fromJson(infoStr, EggInfoPolicy::class.java)
        val local = policy

        eggs.clear()
        // A null policy or a null egg list throws here.
        for (bean in local?.eggInfoList ?: throw NullPointerException()) {
            if (!bean.isScratch) {
                eggs.add(bean)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun initData() {
        val sp_break_egg_date = SpUtil.get("sp_break_egg_date", "")
        if (sp_break_egg_date != DateUtil.format(DateUtil.DATE_FORMAT)) {
            SpUtil.put("sp_break_egg_date", DateUtil.format(DateUtil.DATE_FORMAT))
            SpUtil.put("sp_break_egg_info", getString(R.string.eggInfo))
            SpUtil.put("sp_break_egg_times", 0)
        }
    }

    private fun initView() {
        //初始化RecycleView
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        //这里用线性显示 类似于listView
        recyclerView.isNestedScrollingEnabled = false
        val heightLayoutManager = LinearLayoutManager(this)
        heightLayoutManager.orientation = LinearLayoutManager.VERTICAL
        adapter = BreakEggAdapter(this, eggs)
        recyclerView.layoutManager = heightLayoutManager
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { position ->
            val bean = eggs[position]
            val intent = Intent(this@BreakEggsActivity, EggDetailActivity::class.java)
            intent.putExtra("isCash", bean.isCash)
            intent.putExtra("count", formatNumber(bean.count))
            startActivity(intent)
            // Maps the shown egg back to the full policy list through its one-based imageIndex, so
            // imageIndex 3 marks eggInfoList[2].
            policy!!.eggInfoList[eggs[position].imageIndex - 1].isScratch = true
            SpUtil.put("sp_break_egg_info", Gson().toJson(policy))
            // o is the count before this break, and the stored value becomes o + 1.
            val o = SpUtil.get("sp_break_egg_times", 0)
            SpUtil.put("sp_break_egg_times", o + 1)
            //砸砸砸活动有效上报
            AnalyticsManager.getInstance().trackEventName("golden_egg_break_action_report")
            // On the 20th break (o is 19), the list is restored from the resource, so every egg
            // shows again on the next onResume while the count keeps rising.
            if (o == 19) {
                SpUtil.put("sp_break_egg_info", getString(R.string.eggInfo))
            }
            // The 40th break (o is 39) uses up the 40 counted in onResume, so the empty tip
            // appears.
            if (o == 39) {
                findViewById<TextView>(R.id.empty_tip_tv).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.empty_tip_tv).visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_break_eggs_layout)
        findViewById<ImageView>(R.id.break_egg_rule_iv).setOnClickListener(EggRuleClickListener(this))
        initData()
        initView()
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Remaining breaks are 40 minus the stored count, so a count of 25 shows 15.
        findViewById<TextView>(R.id.left_times_tv).text = "剩余次数" + (40 - SpUtil.get("sp_break_egg_times", 0)).toString()
        loadEggs()
    }

    fun exit(useAd: Boolean) {
        val s = intent.getStringExtra(launchFromKey)
        EventBus.getDefault().post(ActExitAdEvent(ActExitAdEvent.TYPES.SHOW_AD, s))

        val showExitGuide = TextUtils.equals(s, ActExitGuideDialog::class.java.canonicalName)
        exiting = true
        // If launched from the tiger task list, the screen simply closes. If launched from the
        // exit guide, or if useAd is set, it starts MainActivity with CLEAR_TOP instead.
        if (TextUtils.equals(s, TigerTaskListDialog::class.java.canonicalName)) {
            finish()
        } else if (useAd || showExitGuide) {
            startActivity(Intent(this, MainActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) })
        } else {
            finish()
        }
    }

    companion object {
        var launchFromKey = "LAUNCH_FROM_NAME"
        fun start(context: Context, from: String, canonicalName: String) {
            // Posts LOAD_AD before starting, and exit later posts SHOW_AD with the same name.
            EventBus.getDefault().post(ActExitAdEvent(ActExitAdEvent.TYPES.LOAD_AD, canonicalName))
            val intent = Intent(context, BreakEggsActivity::class.java)
            if (!TextUtils.isEmpty(canonicalName)) {
                intent.putExtra(launchFromKey, canonicalName)
            }
            context.startActivity(intent)
            val map: MutableMap<String, String> = HashMap()
            map["entrance"] = from
            AnalyticsManager.getInstance().trackEvent("golden_egg_entry", map)
        }

        /**
         * Drops a zero fraction: 5.0 gives "5" while 0.5 stays "0.5". A value printed in exponent
         * form, such as 1.0E7, keeps its whole string.
         */
        fun formatNumber(number: Double): String {
            val rateString = number.toString()
            val split = rateString.split(".")
            return if (split[1] == "0") {
                split[0]
            } else {
                rateString
            }
        }
    }
}
