/*
 * Feeds a list view with one row per device, showing its name over a background image. getView
 * inflates a row only when no recycled view is passed in, and keeps the row's two child views in a
 * ViewHolder stored as the view's tag. Either way it binds the name and image for the current
 * position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.next.tvgame.assist.R;
import com.netease.next.tvgame.dualcommon.DeviceInfo;

import java.util.ArrayList;

public class DeviceAdapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * Elements are cast to DeviceInfo in getView.
	 */
	private ArrayList devices;
	/**
	 * Chosen by position modulo 4, so backgrounds cycle: position 5 gets the second image.
	 */
	private int[] backgroundResIds = {R.drawable.tv1, R.drawable.tv2, R.drawable.tv3, R.drawable.tv4};

	public DeviceAdapter(Context context, ArrayList devices) {
		inflater = LayoutInflater.from(context);
		this.devices = devices;
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_device, null);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.device_image);
			holder.name = (TextView) convertView.findViewById(R.id.device_name);
			convertView.setTag(holder);

			holder.name.setText(((DeviceInfo)devices.get(position)).getName());
			holder.image.setBackgroundResource(backgroundResIds[position%backgroundResIds.length]);
		} else {
			// A recycled row already carries its ViewHolder, so the view lookups by id are not
			// repeated.
			holder = (ViewHolder) convertView.getTag();
			holder.name.setText(((DeviceInfo)devices.get(position)).getName());
			holder.image.setBackgroundResource(backgroundResIds[position%backgroundResIds.length]);
		}


		return convertView;
	}

	private class ViewHolder {
		ImageView image;
		TextView name;
	}
}
