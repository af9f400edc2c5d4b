package app.wallet.onboarding2;

import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.wallet.ShippingInfo;
import com.alleria.models.api.wallet.kyc.KycStatus;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ApiError;

/**
 * Carries loadOnboardingState's many values across suspensions, including organization settings, two
 * KYC statuses, shipping info, a response and an API error.
 */
public final class CardActivationFlowContinuation extends ContinuationImpl {
   public int secondInt;
   public int thirdInt;
   public Object result;
   public int label;
   public String savedString;
   public kotlinx.coroutines.sync.Mutex lock;
   public Either response;
   public Object firstObject;
   public Object secondObject;
   public ApiError apiError;
   public Object thirdObject;
   public OrganizationSettings organizationSettings;
   public KycStatus kycStatus;
   public ShippingInfo shippingInfo;
   public KycStatus secondKycStatus;
   public WalletOnboardingViewModel savedViewModel;
   public int firstInt;
   public final WalletOnboardingViewModel viewModel;

   public CardActivationFlowContinuation(WalletOnboardingViewModel viewModel, ContinuationImpl completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, so loadOnboardingState continues from this object and does not
      // start a new call.
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.loadOnboardingState(this);
   }
}
