package com.torvara.zhizhu.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.adapter.ConvertBarRecyclerAdapter;
import com.torvara.zhizhu.bean.ConvertEntity;
import com.torvara.zhizhu.databinding.ActivityConvertBinding;

/**
 * One converter category, read from the "bean" extra. Typing into a row fills every row.
 */
public class ConvertActivity extends BaseActivity<ActivityConvertBinding> {
    private ConvertEntity bean;

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected void init() {
        bean = new Gson().fromJson(getIntent().getStringExtra("bean"), ConvertEntity.class);
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        binding.navigation.setTitle(bean.getText());
        binding.navigation.leftImg.setOnClickListener(v -> finish());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        setAdapter(null);
    }

    /**
     * A new adapter for every change, so each row gets one text watcher; position is the row typed
     * in, which keeps the focus.
     */
    private void setAdapter(Integer position) {
        ConvertBarRecyclerAdapter adapter = new ConvertBarRecyclerAdapter(bean.getChildren(), position);
        // value is the amount in the base unit, 0 to clear every row.
        adapter.setOnValueChangedListener((row, value) -> {
            for (ConvertEntity.ConvertChild child : bean.getChildren()) {
                child.setValue(value * child.getFactor());
            }
            setAdapter(row);
        });
        binding.recycler.setAdapter(adapter);
    }
}
