/*
 * Lists conversion groups by their text. Tapping one opens ConvertActivity with the whole entity
 * serialized to JSON in the bean extra, so that screen works on a copy of the group, not on this
 * instance.
 */
package com.torvara.zhizhu.adapter;

import android.content.Context;
import android.content.Intent;

import com.torvara.zhizhu.BaseAdapter;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.activities.ConvertActivity;
import com.torvara.zhizhu.bean.ConvertEntity;
import com.torvara.zhizhu.databinding.ActivityConvertItemBinding;
import com.google.gson.Gson;

import java.util.List;

public class ConvertRecyclerAdapter extends BaseAdapter<ConvertEntity, ActivityConvertItemBinding> {
    /**
     * One Gson instance is reused for every tap.
     */
    private Gson gson = new Gson();

    public ConvertRecyclerAdapter(List<ConvertEntity> data) {
        super(R.layout.activity_convert_item, data);
    }

    @Override
    protected void item(ActivityConvertItemBinding binding, ConvertEntity bean, int position) {
        binding.text.setText(bean.getText());
        binding.text.setOnClickListener(v -> {
            Context context = getContext();
            Intent intent = new Intent(context, ConvertActivity.class);
            intent.putExtra("bean", gson.toJson(bean));
            context.startActivity(intent);
        });
    }
}
