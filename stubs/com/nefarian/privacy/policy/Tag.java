// Stand-in for the privacy-policy module (com.nefarian.privacy.policy), which no registry serves:
// the two documents its policy page shows.
package com.nefarian.privacy.policy;

public enum Tag {
    PRIVACY_POLICY,
    USER_AGREEMENT
}
