/*
 * Shows one campaign update. show() builds the header and loads the update's HTML into the web
 * view right away. When the arguments carry a campaignId, the missing parts are fetched
 * afterwards. loadCampaign binds the campaign into the header once it arrives. loadUpdate walks
 * the campaign's update pages until it finds the update's id, then calls show() again with the
 * full update. Both requests run on the io scheduler, deliver on the main thread and are handed to
 * addSubscription.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.models.Environment;
import com.zenvelix.android.models.IGGCampaignResponse;
import com.zenvelix.android.models.IGGCampaignUpdatesResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.ShowCampaignEvent;
import com.zenvelix.android.widgets.IGGWebView;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One campaign update: a header with its campaign (loaded by id when the update does not carry
 * it) and the update's text. Tapping the campaign title opens the campaign.
 */
public class CampaignUpdateWebViewFragment extends BaseFragment {

    /**
     * Injected in onCreate, together with gsonConverter. loadUpdate and loadCampaign use the pair
     * to make requests and decode their response bodies.
     */
    IGGService iggService;
    GsonConverter gsonConverter;

    /**
     * Replaced on every show() call, so loadCampaign binds into whichever holder show() made last.
     */
    private UpdateHeaderHolder header;

    /**
     * onCreateView reads both arguments, so fragments must be built here. The campaignId argument,
     * which enables the two loads, is not set by this method.
     */
    public static CampaignUpdateWebViewFragment newInstance(CampaignUpdate update, boolean useTopMargin) {
        CampaignUpdateWebViewFragment fragment = new CampaignUpdateWebViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("campaignUpdate", update);
        args.putBoolean("useTopMargin", useTopMargin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills iggService and gsonConverter before onCreateView can start a request.
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign_update, container, false);
        CampaignUpdate update = getArguments().getParcelable("campaignUpdate");
        // The default true keeps the layout's padding when the flag is absent. Passing false
        // clears all four sides.
        if (!getArguments().getBoolean("useTopMargin", true)) {
            view.setPadding(0, 0, 0, 0);
        }
        // The view is shown at once from what the update already carries. The loads below only
        // complete it.
        show(view, update);
        String campaignId = getArguments().getString("campaignId");
        // Runs only when the update lacks its campaign. Until loadCampaign answers, the header has
        // no title, image or tap action.
        if (update.getCampaign() == null && campaignId != null) {
            loadCampaign(campaignId);
        }
        // An update that carries only its id (a notification's) is looked up in its campaign.
        if (update.getBody() == null && campaignId != null) {
            loadUpdate(campaignId, update.getId(), 1);
        }
        return view;
    }

    private void show(View view, CampaignUpdate update) {
        header = new UpdateHeaderHolder(view, update);
        IGGWebView webView = (IGGWebView) view.findViewById(R.id.update_webview);
        String body = update.getBody() != null ? update.getBody() : update.getPreviewText();
        // The environment's web root is the base URL, so relative links and images in the HTML
        // resolve against the current server. Without a body, previewText is shown instead.
        webView.loadDataWithBaseURL(Environment.getInstance().getRootURL(), body, "text/html", "utf-8", null);
    }

    /** Shows the update with this id from the campaign's updates, read page by page. */
    private void loadUpdate(final String campaignId, final int updateId, final int page) {
        // Each page is a separate request with its own subscription. Delivery on the main thread
        // is required because show() touches views.
        addSubscription(iggService.getApi().getCampaignUpdates(campaignId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onNext(Response response) {
                        try {
                            IGGCampaignUpdatesResponse updates = (IGGCampaignUpdatesResponse) gsonConverter.fromBody(response.getBody(), IGGCampaignUpdatesResponse.class);
                            for (CampaignUpdate update : updates.getCampaignUpdates()) {
                                // Ids are compared as ints. The first match wins and ends the
                                // search without requesting more pages.
                                if (update.getId() == updateId) {
                                    // getView() returns this fragment's current view, so the
                                    // header and web view are rebuilt from the full update.
                                    show(getView(), update);
                                    return;
                                }
                            }
                            // Example: the pagination reports 3 pages and the update is on page 2.
                            // Page 1 has no match and 1 < 3, so page 2 is requested, matched and
                            // shown. If the last page has no match, nothing more happens.
                            if (page < updates.getPagination().getPages()) {
                                loadUpdate(campaignId, updateId, page + 1);
                            }
                        } catch (ConversionException e) {
                            // A body that cannot be decoded is passed to onError rather than
                            // thrown out of onNext.
                            onError(e);
                        }
                    }
                }));
    }

    private void loadCampaign(String campaignId) {
        addSubscription(iggService.getApi().getCampaign(campaignId, Me.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onNext(Response response) {
                        try {
                            // Decodes the response as IGGCampaignResponse and binds its campaign
                            // into the holder currently in the header field.
                            header.bindCampaign(((IGGCampaignResponse) gsonConverter.fromBody(response.getBody(), IGGCampaignResponse.class)).getCampaign());
                        } catch (ConversionException e) {
                            onError(e);
                        }
                    }
                }));
    }

    @Override
    int getTitleResId() {
        return R.string.campaign_updates;
    }

    /** The update's header: the campaign's title and image, and who posted the update when. */
    public static class UpdateHeaderHolder {
        /**
         * Both are filled by injection in the constructor. bus carries the title tap; imageLoader
         * fetches the campaign picture.
         */
        Bus bus;
        Picasso imageLoader;

        private final TextView campaignTitle;
        private final ImageView campaignImage;

        UpdateHeaderHolder(View view, CampaignUpdate update) {
            Archer.getInstance().getComponent().inject(this);
            campaignTitle = (TextView) view.findViewById(R.id.update_campaign_title);
            campaignImage = (ImageView) view.findViewById(R.id.update_campaign_image);
            TextView postedBy = (TextView) view.findViewById(R.id.campaign_update_posted_by);
            // The posted-by line is filled only when both author and date exist. Otherwise the
            // TextView keeps whatever the layout gives it.
            if (update.getAccount() != null && update.getCreatedAt() != null) {
                // The name is HTML-escaped so markup in it shows as plain text. PrettyTime turns
                // the date into relative wording such as "2 days ago".
                ViewUtils.setFormattedResourceText(postedBy, R.string.update_posted_by,
                        Html.escapeHtml(update.getAccount().getName()), new PrettyTime().format(update.getCreatedAt()));
            }
            // With no campaign, the title and image stay empty until loadCampaign calls
            // bindCampaign.
            if (update.getCampaign() != null) {
                bindCampaign(update.getCampaign());
            }
        }

        /**
         * Can run twice on one holder: once from the constructor and once from loadCampaign. Each
         * call replaces the title text and the click listener.
         */
        void bindCampaign(final Campaign campaign) {
            campaignTitle.setText(campaign.getTitle());
            campaignTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bus.post(new ShowCampaignEvent(campaign, "Update", "Tap Campaign Title"));
                }
            });
            // The image loads only when a medium-size URL exists. fit() and centerCrop() scale it
            // to fill the ImageView and crop the overflow.
            if (campaign.getImageTypes() != null && campaign.getImageTypes().getMedium() != null) {
                imageLoader.load(campaign.getImageTypes().getMedium()).fit().centerCrop().into(campaignImage);
            }
        }
    }
}
