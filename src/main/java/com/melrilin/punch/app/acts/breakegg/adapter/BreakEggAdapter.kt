/*
 * Binds the unbroken eggs into a RecyclerView, one row each with a cover drawable, a coin or cash
 * marker and a formatted count. Each row stores its position as a view tag. The shared click
 * handler reads that tag back and hands it to the callback set with setOnItemClickListener, which
 * must be set before any row is tapped.
 */
package com.melrilin.punch.app.acts.breakegg.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrilin.punch.app.R
import com.melrilin.punch.app.acts.breakegg.activity.BreakEggsActivity
import com.melrilin.punch.app.model.config.EggInfoPolicy

class BreakEggAdapter(private val context: Context, private var eggs: MutableList<out EggInfoPolicy.EggInfoBean>?) : RecyclerView.Adapter<BreakEggAdapter.MyViewHolder>(), View.OnClickListener {
    /**
     * Because this is lateinit, a tap before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener: (Int) -> Unit
    /**
     * Cover images are picked by list position, not by the egg's imageIndex.
     */
    private val eggImages = intArrayOf(R.drawable.egg_1, R.drawable.egg_2, R.drawable.egg_3, R.drawable.egg_4,
            R.drawable.egg_5, R.drawable.egg_6, R.drawable.egg_7, R.drawable.egg_8, R.drawable.egg_9,
            R.drawable.egg_10, R.drawable.egg_11, R.drawable.egg_12, R.drawable.egg_13, R.drawable.egg_14,
            R.drawable.egg_15, R.drawable.egg_16, R.drawable.egg_17, R.drawable.egg_18, R.drawable.egg_19,
            R.drawable.egg_20)

    override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
        val data = eggs?.get(position)
        viewHolder.coverIv.setImageResource(eggImages[position])
        // A null list or a null item throws rather than binding an empty row.
        val cash = data?.isCash ?: throw NullPointerException()
        // Cash eggs show the cash label and hide the coin icon, and coin eggs do the reverse.
        if (cash) {
            viewHolder.coinIv.visibility = View.GONE
            viewHolder.cashTv.visibility = View.VISIBLE
            viewHolder.coinNumTv.text = BreakEggsActivity.formatNumber(data.count)
        } else {
            viewHolder.coinIv.visibility = View.VISIBLE
            viewHolder.cashTv.visibility = View.GONE
            viewHolder.coinNumTv.text = BreakEggsActivity.formatNumber(data.count)
        }
        viewHolder.itemView.setOnClickListener(this)
        // setTag with a key needs a resource id, and onClick reads the same key back.
        viewHolder.itemView.setTag(R.string.position_tag, position)
    }

    /**
     * Throws when the list is null instead of reporting zero rows.
     */
    override fun getItemCount(): Int = eggs?.size ?: throw NullPointerException()

    override fun onClick(v: View?) {
        val position = v!!.getTag(R.string.position_tag)
        mListener.invoke(position as Int)
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)) {
        this.mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_item_egg_layout, parent, false)
        return MyViewHolder(view)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverIv: ImageView = itemView.findViewById(R.id.cover_iv)
        val coinIv: ImageView = itemView.findViewById(R.id.coin_iv)
        val cashTv: TextView = itemView.findViewById(R.id.cash_tv)
        val coinNumTv: TextView = itemView.findViewById(R.id.coin_num_tv)
    }
}
