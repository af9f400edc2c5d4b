/*
 * Builds lookup tables when the class loads that turn enum ordinals into small case numbers for
 * switch statements: CONSUMER maps to 1 and BUSINESS to 2, and any ordinal left unset stays 0.
 */
package app.onboarding.mapping;

import account.AccountType;
import provider.ProviderType;

public abstract class AccountTypeSwitchMap {
   /**
    * Indexed by AccountType.ordinal(); for example, a BUSINESS value reads 2.
    */
   public static final int[] $SwitchMap$account$AccountType;

   static {
      int[] accountTypeOrdinals = new int[AccountType.values().length];
      // Each assignment sits in its own try, so a constant missing at run time raises
      // NoSuchFieldError and skips only that entry instead of failing class initialisation.
      try {
         accountTypeOrdinals[AccountType.CONSUMER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         accountTypeOrdinals[AccountType.BUSINESS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$account$AccountType = accountTypeOrdinals;
      // The provider table sets positions 0 through 6 to 1 through 7 by position rather than by
      // named constant.
      int[] providerOrdinals = new int[ProviderType.values().length];
      try {
         providerOrdinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ProviderType provider = ProviderType.Branch;
         providerOrdinals[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ProviderType provider = ProviderType.Branch;
         providerOrdinals[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ProviderType provider = ProviderType.Branch;
         providerOrdinals[3] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ProviderType provider = ProviderType.Branch;
         providerOrdinals[4] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ProviderType provider = ProviderType.Branch;
         providerOrdinals[5] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         ProviderType provider = ProviderType.Branch;
         providerOrdinals[6] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
