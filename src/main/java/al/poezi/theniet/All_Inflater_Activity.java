/*
 * Shows one quote at a time from three parallel string arrays (ids, texts, authors) passed in by
 * the calling screen. Next and previous wrap around the arrays, zoom changes the text size between
 * 15 and 50, share sends the quote as plain text, and a star toggles a favorite row kept through
 * DatabaseHandler. Navigation moves currentPosition through changePreviewText and then calls
 * FirstFav, so the star matches the stored row for the new quote. The handlers all index the three
 * arrays with the same currentPosition, so the arrays must be of equal length and in the same
 * order.
 */
package al.poezi.theniet;

import al.poezi.dashurie.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.List;

public class All_Inflater_Activity extends Activity {
	/**
	 * Index of the last quote, set in onCreate from the quotes array length; navigation wraps at
	 * this value. Being static, it is shared by every instance of this screen and is overwritten
	 * by each onCreate.
	 */
	private static int TOTAL_TEXT;
	/**
	 * Index of the quote on screen, used for all three arrays at once.
	 */
	private int currentPosition = 0;
	ImageView imgprev, imgnext, imgadd, imgsubstract, imgshare,
			imgback, imagfavorite;
	TextView txtmaintext;
	String allArrayQuotes[], allArrayQuotesAutho[],allArrayQuotesid[];
    public DatabaseHandler db;
    ImageView imageView;
	String Quotee_Name, QuoteeAuthor_Name, Quotee_Id;
	private AdView mAdView;
    /**
     * Mirrors the size last given to txtmaintext; setTextSize(float) takes scaled pixels, so 20
     * here means 20sp.
     */
    int textSize = 20;
    Animation anifadein;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// A window feature has to be requested before any content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		// Initialize StartApp
		StartAppAd.init(this, getString(R.string.startapp_dev_id), getString(R.string.startapp_app_id));

		setContentView(R.layout.alllist_inflater_activity);
		StartAppAd.showSlider(this);

		// Initiate Ad mob
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		// Initiate view
		imgprev = (ImageView) findViewById(R.id.img_previous);
		imgnext = (ImageView) findViewById(R.id.img_next);
		imgadd = (ImageView) findViewById(R.id.img_zoomplus);
		imgsubstract = (ImageView) findViewById(R.id.img_zoomminus);
		imgshare = (ImageView) findViewById(R.id.img_share);
		imagfavorite = (ImageView) findViewById(R.id.img_favorite);
		txtmaintext = (TextView) findViewById(R.id.text_maintext);

		// The same slide animation is reloaded and replayed by both navigation handlers, so each
		// new quote enters the same way.
		anifadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slidedown);
		txtmaintext.startAnimation(anifadein);
		
		txtmaintext.setGravity(Gravity.CENTER);
		txtmaintext.setPadding(10, 5, 10, 5);

		imgback = (ImageView) findViewById(R.id.img_headericon);
		imgback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		db = new DatabaseHandler(getApplicationContext());

		// Get the intent extras from calling activity
		Intent i = getIntent();

		// POSITION falls back to 0 when absent; the three arrays are the parallel ones built by
		// AuthorQuoteList_Activity.
		currentPosition = i.getIntExtra("POSITION", 0);
		allArrayQuotesid = i.getStringArrayExtra("QUOTESID");
		allArrayQuotes = i.getStringArrayExtra("QUOTES");
		allArrayQuotesAutho = i.getStringArrayExtra("QUOTESAUTHO");
	
		// change preview text
		
		String formattedString = Html.fromHtml(allArrayQuotes[currentPosition]).toString();
		txtmaintext.setText(formattedString + "\n" + "-"
				+ allArrayQuotesAutho[currentPosition]);

		// With 5 quotes this is 4, the highest valid index.
		TOTAL_TEXT = allArrayQuotes.length - 1;

		// Sets the star for the first quote shown; the navigation handlers repeat this after each
		// move.
		FirstFav();

		// Set on click listeners
		imgnext.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				anifadein = AnimationUtils.loadAnimation( getApplicationContext(),R.anim.slidedown);
				txtmaintext.startAnimation(anifadein);
				// Each move resets the size to 20, on the view and in the textSize field, so the
				// next zoom step starts from 20.
				textSize = 20;
				txtmaintext.setTextSize(20);

				// Wraps forward: with TOTAL_TEXT 4, position 2 becomes 3, while 4 goes back to 0.
				int currentpositionTemp = currentPosition + 1;
				currentPosition = (currentPosition == TOTAL_TEXT) ? 0
						: currentpositionTemp;
				changePreviewText(currentPosition);

				FirstFav();

			}
		});

		imgprev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				anifadein = AnimationUtils.loadAnimation( getApplicationContext(),R.anim.slidedown);
				txtmaintext.startAnimation(anifadein);
				textSize = 20;
				txtmaintext.setTextSize(20);

				// Wraps backward: with TOTAL_TEXT 4, position 0 goes to 4, since -1 is below zero.
				int currentpositionTemp = currentPosition - 1;
				currentPosition = (currentpositionTemp < 0) ? TOTAL_TEXT
						: currentpositionTemp;
				changePreviewText(currentPosition);

				FirstFav();
			}
		});

		imgadd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Grows by one step per tap up to 50; from the reset size of 20 that takes 30
				// taps.
				if (textSize < 50) {

					textSize = textSize + 1;
					txtmaintext.setTextSize(textSize);
				}

			}
		});

		imgsubstract.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Shrinks by one step per tap down to 15, five taps from the reset size of 20.
				if (textSize > 15) {
					textSize = textSize - 1;
					txtmaintext.setTextSize(textSize);
				}

			}
		});

		imgshare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// Unlike the display, the shared text is the raw quote, markup included, joined to
				// the author by a dash without a line break.
				sendIntent
						.putExtra(Intent.EXTRA_TEXT,
								allArrayQuotes[currentPosition] + "-"
										+ allArrayQuotesAutho[currentPosition]);
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
			}
		});

		
		imagfavorite.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			// Toggles by looking up the row for this quote id: no row means add, and a first row
			// with the same id means remove.
			Quotee_Id=allArrayQuotesid[currentPosition];
		 	List<Pojo> pojolist = db.getFavRow(Quotee_Id);
			if (pojolist.size() == 0) {
			AddtoFav(currentPosition);
			}
			else if (pojolist.get(0).getPId().equals(Quotee_Id))
			{
			RemoveFav(currentPosition);
			}
		}
	});
	}

	/**
	 * Saves id, text and author of the quote at position as a favorite row, tells the user and
	 * fills the star. It also leaves these values in the Quotee_ fields.
	 */
	@SuppressLint("NewApi")
	public void AddtoFav(int position) {
		Quotee_Id = allArrayQuotesid[position];
		Quotee_Name = allArrayQuotes[position];
		QuoteeAuthor_Name=allArrayQuotesAutho[position];

		db.AddtoFavorite(new Pojo(Quotee_Id, Quotee_Name, QuoteeAuthor_Name));
		Toast.makeText(getApplicationContext(), "U shtua tek lista", Toast.LENGTH_SHORT).show();
		imagfavorite.setImageResource(R.drawable.fav_hover);

	}

	/**
	 * Removes by id alone, so only the id field of the Pojo is filled, and shows the empty star.
	 */
	@SuppressLint("NewApi")
	public void RemoveFav(int position) {

		Quotee_Id = allArrayQuotesid[position];

		db.RemoveFav(new Pojo(Quotee_Id));
		Toast.makeText(getApplicationContext(), "U hoq nga lista me sukses", Toast.LENGTH_SHORT).show();
		imagfavorite.setImageResource(R.drawable.fav);
	}

	/**
	 * Sets the star from the stored row for currentPosition: no row shows the empty star, a row
	 * with the same id shows the filled one, and any other result leaves the icon as it was.
	 */
	public void FirstFav() {

		String Image_id = allArrayQuotesid[currentPosition];
	    List<Pojo> pojolist = db.getFavRow(Image_id);
		
		if (pojolist.size() == 0){
			imagfavorite.setImageResource(R.drawable.fav);
		}

		else if (pojolist.get(0).getPId().equals(Image_id)){
			imagfavorite.setImageResource(R.drawable.fav_hover);
		}
	}

	// Logic for change preview text
	public void changePreviewText(int position) {
		// Builds the text in the same format as onCreate, so the markup is stripped and the author
		// follows on a new line.
		currentPosition = position;
		txtmaintext.setText(Html.fromHtml(allArrayQuotes[position]).toString() + "\n" + "-"
				+ allArrayQuotesAutho[position]);
		Log.d("Main", "Current position: " + position);
	}

}
