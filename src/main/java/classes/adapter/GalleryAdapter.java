/*
 * Shows local image files in a three-column grid and lets the user tick some of them, up to
 * maxCount. setPaths sets the paths together with a matching array of flags, which getView and
 * getSelectedPaths read by position. Tapping an image opens it full screen in SingleImageActivity.
 * Tapping its check mark toggles its flag and then calls listener.onSelectionChanged, and
 * getSelectedPaths collects the ticked paths in list order.
 */
package classes.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import classes.utils.SelectionListener;
import classes.utils.UiUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridevex.reim.R;
import com.pridevex.reim.common.SingleImageActivity;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter
{
	Context context;
	/**
	 * Holds one flag per path, in the same order as paths, and setPaths resets every flag to
	 * false.
	 */
	boolean[] selected;
	/**
	 * The largest number of ticked images, where -1 means no limit.
	 */
	int maxCount;
	ArrayList<String> paths = new ArrayList<>();
	private LayoutInflater inflater;
	private int itemHeight;
	SelectionListener listener;

	public GalleryAdapter(Context context, int maxCount, SelectionListener listener)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.maxCount = maxCount;
		// three columns with four 2dp gaps
		this.itemHeight = (UiUtils.getScreenWidth() - UiUtils.dpToPixel(2.0) * 4) / 3;
		this.listener = listener;
	}

	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.grid_cell_gallery, parent, false);
			holder = new ViewHolder(convertView);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageDraweeView.getLayoutParams();
			// The height is set only on new cells, and recycled cells keep it.
			params.height = itemHeight;
			holder.imageDraweeView.setLayoutParams(params);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		UiUtils.showLocalImage(holder.imageDraweeView, paths.get(position));
		// Listeners are set on every call, not only on inflation, because a recycled cell must act
		// on the image at its new position.
		holder.imageDraweeView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, SingleImageActivity.class);
				intent.putExtra("isLocalFile", true);
				intent.putExtra("imagePath", paths.get(position));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});

		holder.checkImageView.setSelected(selected[position]);
		holder.checkImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// an unselected image cannot be added once the limit is reached; -1 means no limit
				if (maxCount == -1 || getSelectedCount() != maxCount || selected[position])
				{
					selected[position] = !selected[position];
					holder.checkImageView.setSelected(selected[position]);
				}
				else
				{
					String warning = String.format(UiUtils.getString(R.string.prompt_max_selection), maxCount);
					Toast.makeText(context, warning, Toast.LENGTH_SHORT).show();
					// At the limit the tap is refused with a toast and the mark is forced off.
					holder.checkImageView.setSelected(false);
				}
				// This also runs for refused taps, so the listener hears of every tap on a check
				// mark.
				listener.onSelectionChanged();
			}
		});
		
		return convertView;
	}
	
	public int getCount()
	{
		return paths.size();
	}

	public String getPath(int position)
	{
		return paths.get(position);
	}

	@Override
	public Object getItem(int i)
	{
		return getPath(i);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public ArrayList<String> getSelectedPaths()
	{
		ArrayList<String> selectedImages = new ArrayList<>();
		for (int i = 0; i < paths.size(); i++)
		{
			if (selected[i])
				selectedImages.add(paths.get(i));
		}
		return selectedImages;
	}
	
	public int getSelectedCount()
	{
		int count = 0;
		// Before setPaths there is no array, so the count is 0.
		if (selected != null)
		{
			for (boolean flag : selected)
			{
				if (flag)
					count++;
			}
		}
		return count;
	}

	public void setPaths(ArrayList<String> paths)
	{
		this.paths = paths;
		// A new path list clears every selection, because flags are tied to positions.
		this.selected = new boolean[this.paths.size()];
		for (int i = 0; i < selected.length; i++)
		{
			selected[i] = false;
		}
	}

    public static class ViewHolder
    {
        @Bind(R.id.imageDraweeView) SimpleDraweeView imageDraweeView;
        @Bind(R.id.checkImageView) ImageView checkImageView;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
