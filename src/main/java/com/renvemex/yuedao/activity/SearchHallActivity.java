/*
 * Search entry screen that lists past keywords and, on search, saves the keyword and hands it to
 * SearchHallActivity2. initViews builds a SearchAutoAdapter and adds a "历史搜索" header and "清除历史"
 * footer only when the adapter already has entries. It also attaches the item-click, text-change
 * and editor-action helpers, each given this activity. performSearch rejects blank input;
 * otherwise saveSearchHistory updates the comma-joined list in SharedPreferences before the next
 * screen opens. onStart asks for the soft keyboard on the search field.
 */
package com.renvemex.yuedao.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.renvemex.yuedao.R;
import com.renvemex.yuedao.adapter.SearchAutoAdapter;
import com.renvemex.yuedao.core.BaseAutoLayoutActivity;
import com.renvemex.yuedao.util.ToastUtils;
import com.renvemex.yuedao.widget.ClearEditText;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchHallActivity extends BaseAutoLayoutActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        adapter = new SearchAutoAdapter(this, 10, this);

        // Header and footer are decided once, from the adapter's count at creation, and added
        // before setAdapter, which older ListView versions require for headers.
        if (adapter.getCount() > 0) {// 有历史记录
            historyHeader = (TextView) View.inflate(this, R.layout.item_reverse, null);
            historyHeader.setText("历史搜索");
            mListView.addHeaderView(historyHeader);
            historyFooter = (TextView) View.inflate(this, R.layout.item_text_cennter, null);
            historyFooter.setText("清除历史");
            mListView.addFooterView(historyFooter);
        }

        // Item clicks, typing and the keyboard action are each handled by a helper class that
        // receives this activity.
        mListView.setOnItemClickListener(new SearchHallHistoryClick(this));
        etSearch.addTextChangedListener(new SearchHallTextWatcher(this));
        mListView.setAdapter(adapter);
        etSearch.setOnEditorActionListener(new SearchHallEditorActionListener(this));

    }

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListeners() {

    }


    TextView historyHeader; // 标题部分

    @Override
    public void onClick(View v) {
    }

    // 脚部历史记录
    TextView historyFooter;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    SearchAutoAdapter adapter;
    @Bind(R.id.record_listview)
    ListView mListView;

    /**
     * The keyword is checked trimmed but passed under "search_content" untrimmed. This screen
     * finishes after starting SearchHallActivity2, so going back skips it.
     */
    final void performSearch() {
        String keyword = etSearch.getText().toString();
        // An empty keyword, or one of spaces alone, is rejected.
        if (TextUtils.isEmpty(keyword.trim())) {
            ToastUtils.show(this, "请输入搜索类容", Toast.LENGTH_SHORT);
        } else {
            // 存储搜索历史
            saveSearchHistory();
            // Runs after saveSearchHistory has committed, so the adapter is refreshed with the
            // updated history.
            adapter.initSearchHistory();
            Intent intent = new Intent(this, SearchHallActivity2.class);
            intent.putExtra("search_content", keyword);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * History lives in the private prefs file "search_history" under the same key, as keywords
     * joined by commas with a trailing comma. With "a,b," stored and keyword "b", split gives [a,
     * b], "b" is removed and reinserted at the front, and "b,a," is written. A keyword containing
     * a comma would be read back as separate entries.
     */
    private void saveSearchHistory() {
        String keyword = etSearch.getText().toString().trim();
        SharedPreferences sp = getSharedPreferences("search_history", MODE_PRIVATE);
        String longhistory = sp.getString("search_history", "");
        ArrayList<String> history = new ArrayList<String>(
                Arrays.asList(longhistory.split(",")));
        if (history.size() > 0) {
            int i = 0;
            for (; i < history.size(); i++) {
                if (keyword.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }

            }
            // Moves the keyword to the front whether or not an earlier copy was found, so an entry
            // appears at most once in the newest-first order.
            history.add(0, keyword);

        }// 最新

        if (history.size() > 0) {
            StringBuilder nowHistory = new StringBuilder();
            for (int i = 0; i < history.size(); i++) {
                nowHistory.append(history.get(i) + ",");
            }
            // commit writes synchronously, so the stored string is updated before performSearch
            // calls initSearchHistory.
            sp.edit().putString("search_history", nowHistory.toString())
                    .commit();
        } else {
            // new
            sp.edit().putString("search_history", keyword + ",").commit();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onStart() {
        // Requests the soft keyboard for the search field every time the screen starts.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etSearch, 0);
        super.onStart();
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @OnClick(R.id.iv_back)
    void backToUp() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
