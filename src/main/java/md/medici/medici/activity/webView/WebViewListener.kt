/*
 * Empty marker interface that declares nothing for implementers to provide.
 */
package md.medici.medici.activity.webView

interface WebViewListener
