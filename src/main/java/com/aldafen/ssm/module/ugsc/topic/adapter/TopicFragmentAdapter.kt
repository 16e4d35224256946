/*
 * Feeds a ViewPager2 one TopicVideoFragment per TopicType, passing each page its type's code and
 * title plus the label name shared by all pages.
 */
package com.aldafen.ssm.module.ugsc.topic.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.aldafen.ssm.module.ugsc.topic.TopicVideoFragment
import com.aldafen.ssm.module.ugsc.topic.bean.TopicType

class TopicFragmentAdapter(
  list: List<TopicType>,
  fragment: FragmentActivity,
  val labelName: String
) :
    FragmentStateAdapter(fragment) {
  val list = list

  override fun getItemCount(): Int {
    return list.size
  }

  override fun createFragment(position: Int): Fragment {
    // The list is indexed directly, so position must lie in 0 until getItemCount.
    val type = list[position]
    return TopicVideoFragment.newInstance(type.code, type.title, labelName)
  }
}
