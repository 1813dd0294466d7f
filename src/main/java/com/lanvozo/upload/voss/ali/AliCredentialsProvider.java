/*
 * Adapts a VOSSCredentialsProvider to the OSS STS credential provider. It seeds the superclass
 * with the key id, secret and security token, then reads them from the provider again on every
 * getFederationToken call.
 */
package com.lanvozo.upload.voss.ali;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;

public class AliCredentialsProvider extends OSSStsTokenCredentialProvider {
    private VOSSCredentialsProvider credentialsProvider;
    /**
     * 初始化
     *
     * @param credentialsProvider VOSSCredentialsProvider
     */
    public AliCredentialsProvider(VOSSCredentialsProvider credentialsProvider) {
        // The provider must already return credentials here, because they are read during
        // construction.
        super(credentialsProvider.getCredentials().getAccessKeyId(),credentialsProvider.getCredentials().getSecretKey(), credentialsProvider.getCredentials().getSecurityToken());
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        // The expiration is set as far ahead as a long allows.
        return new OSSFederationToken(credentialsProvider.getCredentials().getAccessKeyId(),credentialsProvider.getCredentials().getSecretKey(),credentialsProvider.getCredentials().getSecurityToken(),Long.MAX_VALUE);
    }
}
