package com.elrolia;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class History extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);

		// Newest entries are stored first.
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String history = getSharedPreferences("Settings", Context.MODE_PRIVATE)
				.getString("History", "{\"OldHistory\":[]}");
		try {
			JSONArray entries = new JSONObject(history).getJSONArray("OldHistory");
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.getJSONObject(i);
				HashMap<String, String> row = new HashMap<String, String>();
				row.put("time", entry.optString("time"));
				row.put("event", entry.optString("event"));
				row.put("Message", entry.optString("Message"));
				rows.add(row);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ListView historyList = (ListView) findViewById(R.id.lvHistory);
		historyList.setAdapter(new HistoryAdapter(this, this, rows,
				new String[] { "time", "event", "Message" },
				new int[] { R.id.historyTime, R.id.historyEvent, R.id.historyMessage }));

		Button closeButton = (Button) findViewById(R.id.btnHistoryClose);
		closeButton.setOnClickListener(new HistoryCloseListener(this));
	}
}
