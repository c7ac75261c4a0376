/*
 * Reads the AdVerifications sections of a VAST document and adds an OMID tracker to the given
 * VastAd for each Verification whose JavaScriptResource has an apiFramework beginning with "omid".
 * parseVerifications gathers the AdVerifications nodes and passes each to parseVerificationNode.
 * That method recurses from an AdVerifications node into its children, and at a Verification node
 * it collects the vendor attribute, the script URL and optional VerificationParameters text. A
 * failure inside one AdVerifications node is reported to ErrorReporter, and the loop moves on to
 * the next.
 */
package com.inmobi.ads.omid;

import com.inmobi.ads.NativeTracker;
import com.inmobi.ads.VastAd;
import com.inmobi.ads.XmlUtils;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdVerificationParser {
    public static final String TAG = "j";

    /**
     * Parses AdVerifications and its child nodes
     *
     * @param vastResponseDoc The top level VAST response node
     * @param eventTracker    The event tracker to which the verifications are added
     */
    public static void parseVerifications(final Document vastResponseDoc, VastAd eventTracker) {
        // A null or empty result means the document carries no verifications, and nothing is added
        // to the tracker.
        List<Node> adVerificationsNodes = XmlUtils.getNodesByName(vastResponseDoc, "AdVerifications");
        if (adVerificationsNodes == null || adVerificationsNodes.isEmpty()) {
            return;
        }

        for (Node adVerificationNode : adVerificationsNodes) {
            try {
                // Each section is parsed on its own, so an exception in one does not stop trackers
                // from the others being added.
                parseVerificationNode(adVerificationNode, eventTracker);
            } catch (Exception e) {
                com.inmobi.commons.core.reporting.ErrorReporter.getInstance().report(new com.inmobi.commons.core.events.ExceptionEvent(e));
            }
        }
    }

    /**
     * Recurses into AdVerifications nodes and adds an OMID tracker for every Verification node
     * that carries an OMID JavaScriptResource.
     */
    public static void parseVerificationNode(
            final Node currentNode,
            final VastAd eventTracker) {
        // Nodes with no children are skipped; this covers whitespace text nodes met while walking
        // AdVerifications children, as well as empty Verification elements.
        if (!currentNode.hasChildNodes()) {
            return;
        }

        switch (currentNode.getNodeName()) {
            case "AdVerifications":
                NodeList children = currentNode.getChildNodes();

                int childrenCount = children.getLength();
                // Each child passes back through this method, so only Verification children or
                // nested AdVerifications lead anywhere; other elements fall to the default branch.
                for (int i = 0; i < childrenCount; i++) {
                    Node childNode = children.item(i);
                    parseVerificationNode(childNode, eventTracker);
                }
                break;
            case "Verification": {
                Node javaScriptResourceNode = XmlUtils.getChildNode(currentNode, "JavaScriptResource");

                String apiFramework = null;
                String vendorKey = null;
                String javaScriptResourceUrl = null;
                String verificationParameters = null;

                // DOM getAttribute returns an empty string rather than null when vendor is absent,
                // so the tracker's vendor key can be empty.
                vendorKey = ((Element) currentNode).getAttribute("vendor");

                if (javaScriptResourceNode != null) {
                    // A JavaScriptResource with no text or CDATA child yields no URL and therefore
                    // no tracker.
                    if (javaScriptResourceNode.hasChildNodes()) {
                        // Get the JavaScriptResourceNode
                        switch (javaScriptResourceNode.getNodeName()) {
                            case "JavaScriptResource":
                                apiFramework = ((Element) javaScriptResourceNode).getAttribute("apiFramework");
                                // Example: apiFramework "omid" keeps the script URL, while "vpaid"
                                // or a missing attribute leaves it null, so that Verification adds
                                // nothing.
                                if (apiFramework != null && apiFramework.startsWith("omid")) {
                                    // Fetch the actual script url
                                    javaScriptResourceUrl = XmlUtils.getNodeText(javaScriptResourceNode);
                                }
                                break;
                        }
                    }
                }

                Node verificationParametersNode = XmlUtils.getChildNode(currentNode, "VerificationParameters");
                // Parameters are optional; without them the tracker is built with null parameters.
                if (verificationParametersNode != null) {
                    if (verificationParametersNode.hasChildNodes()) {
                        switch (verificationParametersNode.getNodeName()) {
                            case "VerificationParameters":
                                verificationParameters = XmlUtils.getNodeText(verificationParametersNode);
                                break;
                        }
                    }
                }
                // Only a Verification with an OMID script URL produces a tracker, which is built
                // with the OMID event type and a null final argument.
                if (javaScriptResourceUrl != null) {
                    OmidTracker event =
                            new OmidTracker(
                                    vendorKey, verificationParameters,
                                    javaScriptResourceUrl, NativeTracker.TrackerEventType.TRACKER_EVENT_TYPE_OMID, null);
                    eventTracker.addTracker(event);
                }
            }
            break;
            default:
                break;
        }
    }
}
