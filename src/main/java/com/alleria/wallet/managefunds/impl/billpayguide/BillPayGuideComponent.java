package com.alleria.wallet.managefunds.impl.billpayguide;

// The generated component is cast to this type when BillPayGuideFragment is injected.
public interface BillPayGuideComponent {}
