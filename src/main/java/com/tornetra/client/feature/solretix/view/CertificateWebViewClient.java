/*
 * Connects the sign-in WebView to its activity. A page start shows the progress loader, and a page
 * finish or load error hides it. Each finished URL is handed to the presenter's authorize. TLS
 * errors are checked against the trusted certificates given at construction, and the page loads
 * only when the server certificate equals one of them.
 */
package com.tornetra.client.feature.solretix.view;

import android.graphics.Bitmap;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util2.CertificateUtils;

import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateWebViewClient extends WebViewClient {
    public final ArrayList<Certificate> certificates;
    public final SolreTixActivity activity;

    public CertificateWebViewClient(ArrayList<Certificate> certificates,
                                    SolreTixActivity activity) {
        this.certificates = certificates;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideProgress();
        // A null URL is skipped; every non-null finished URL, intermediate pages included, goes to
        // authorize.
        if(url != null)
            activity.getPresenterInstance().authorize(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
        activity.showProgress();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.hideProgress();
    }

    // Proceeds only when the server certificate is one of the trusted certificates
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // A null SslError gives a null SslCertificate. If the conversion yields null, no entry can
        // match and the loop falls through to cancel.
        SslCertificate sslCertificate = error == null ? null : error.getCertificate();
        Certificate cert = CertificateUtils.Companion.fromSslCertificate(sslCertificate);
        Iterator iterator = certificates.iterator();
        while(iterator.hasNext()) {
            Certificate certificate = (Certificate)iterator.next();
            // Matching uses equals on the converted certificate. The first match proceeds and
            // returns at once, and an empty trusted list always ends in cancel.
            if (cert != null && Intrinsics.areEqual(certificate, cert)) {
                if (handler != null) {
                    handler.proceed();
                }
                return;
            }
        }
        if (handler != null) {
            handler.cancel();
        }
    }
}
