import re,json,os
os.chdir(__import__('os').path.join(__import__('os').path.dirname(__import__('os').path.abspath(__file__)), '../../../src/main/java'))
idx=json.load(open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/index.json'))
KINDS={2:'com/alleria/home/impl/HomeActivity.kt',4:'com/alleria/uberprocard/UberProCardAppLaunchActivity.kt',
 8:'com/alleria/onboarding/signup/impl/coordinator/SignUpCoordinatorActivity.kt',
 9:'com/alleria/uberprocard/onboarding/impl/coordinator/UpcOnboardingCoordinatorActivity.kt',
 14:'com/alleria/onboarding/whitelabel/impl/coordinator/WhiteLabelOnboardingCoordinatorActivity.kt',
 16:'com/alleria/wallet/atm/impl/locator/coordinator/ZalroTecCoordinatorActivity.kt',
 18:'com/alleria/wallet/googlepay/impl/coordinator/GooglePayCoordinatorActivity.kt',
 23:'com/alleria/wallet/card/impl/reissue/coordinator/TorteZoCoordinatorActivity.kt',
 28:'com/alleria/wallet/managefunds/impl/plaid/PlaidCoordinatorActivity.kt',
 # activities whose own injector interface AppComponent implements (injectors.py)
 30:'com/alleria/account/velvinex/impl/coordinator/VelviNexCoordinatorActivity.kt',
 31:'com/alleria/account/core/impl/upgrade/AccountTypeUpgradeCoordinatorActivity.kt',
 32:'com/alleria/ewa/advance/impl/coordinator/PayAdvanceCoordinatorActivity.kt',
 # the launch lock registers ActivityContextListener(this, 33) itself
 33:'com/alleria/passcodebiometrics/impl/coordinator/PasscodeBiometricsCoordinatorActivity.kt',
 # the activities app.coordinators.CoordinatorInjector injects: its kind k is this listener's 100 + k
 100:'com/alleria/account/statements/impl/coordinator/StatementsCoordinatorActivity.kt',
 101:'com/alleria/onboarding/base/impl/terms/UnacceptedTermsCoordinatorActivity.kt',
 102:'com/alleria/wallet/cardactivation/impl/coordinator/CardActivationCoordinatorActivity.kt',
 103:'com/alleria/onboarding/weltafen/impl/coordinator/WeltaFenCoordinatorActivity.kt',
 104:'com/alleria/support/impl/coordinator/ContactSupportCoordinatorActivity.kt',
 105:'com/alleria/account/updateaddress/impl/coordinator/UpdateAddressCoordinatorActivity.kt',
 106:'com/alleria/onboarding/locations/impl/milero/MileRoCoordinatorActivity.kt',
 107:'com/alleria/onboarding/locations/impl/nolocations/NoLocationsCoordinatorActivity.kt',
 108:'com/alleria/account/updateemail/impl/coordinator/UpdateEmailCoordinatorActivity.kt',
 109:'com/alleria/onboarding/login/impl/coordinator/LoginCoordinatorActivity.kt',
 110:'com/alleria/wallet/onboarding/impl/signup/coordinator/WalletOnboardingCoordinatorActivity.kt',
 # coordinators without a written-out Hilt base: app.navigation.EntryPointNavigationActivity(kind) registers them
 40:'com/alleria/ewa/lorranix/impl/coordinator/LorraNixCoordinatorActivity.kt',
 41:'com/alleria/account/connectedaccounts/impl/coordinator/ConnectedAccountsCoordinatorActivity.kt',
 42:'com/alleria/account/updatephone/impl/coordinator/UpdatePhoneCoordinatorActivity.kt',
 43:'com/alleria/transactiondetails/impl/coordinator/TransactionDetailsCoordinatorActivity.kt',
 44:'com/alleria/wallet/withdraw/impl/coordinator/WithdrawCoordinatorActivity.kt',
 45:'com/alleria/wallet/valsavex/impl/coordinator/ValsaVexCoordinatorActivity.kt',
 46:'com/alleria/wallet/savings/impl/coordinator/SavingsCoordinatorActivity.kt',
 47:'com/alleria/onboarding/signup/impl/sso/deeplink/SsoDeepLinkCoordinatorActivity.kt',
 48:'com/alleria/onboarding/base/impl/resetpasscode/coordinator/ResetPasscodeCoordinatorActivity.kt',
 49:'com/alleria/wallet/card/impl/addupdatecard/coordinator/AddUpdateCardCoordinatorActivity.kt',
 50:'com/alleria/wallet/atm/impl/limits/coordinator/AtmLimitsCoordinatorActivity.kt',
 51:'com/alleria/wallet/deposit/impl/coordinator/DepositCoordinatorActivity.kt',
 # the same written out in the activity (its own component manager)
 52:'com/alleria/deeplink/impl/DeepLinkDispatchActivity.kt',
 # the direct deposit coordinator, registered as the savings one is (EntryPointNavigationActivity)
 53:'com/alleria/wallet/directdeposit/impl/coordinator/DirectDepositCoordinatorActivity.kt'}
EXTRA_SUPER={4:['app/deeplink/DeepLinkLaunchActivity.kt']}
def imps(t):
    d={}
    for m in re.finditer(r'^import\s+([\w.]+?)(?:\s+as\s+(\w+))?;?\s*$',t,re.M): d[m.group(2) or m.group(1).split('.')[-1]]=m.group(1)
    pk=re.search(r'^package\s+([\w.]+)',t,re.M).group(1); return d,pk
out={}
for k,f in KINDS.items():
    fields=[]
    for ff in [f]+EXTRA_SUPER.get(k,[]):
        t=open(ff).read(); d,pk=imps(t)
        for m in re.finditer(r'@Inject\s+(?:@\w+\s+)*(?:(?:internal|public|private|protected)\s+)?lateinit\s+var\s+(\w+)\s*:\s*([\w.]+)',t):
            ty=m.group(2); fq=ty if '.' in ty else d.get(ty, pk+'.'+ty)
            fields.append((m.group(1),fq))
    cls=re.search(r'^package\s+([\w.]+)',open(f).read(),re.M).group(1)+'.'+os.path.basename(f)[:-3]
    out[k]=dict(cls=cls,fields=fields)
json.dump(out,open(__import__('os').environ.get('WCG_OUT','/tmp/walletcomponent-gen')+'/act.json','w'),indent=1)
for k,v in out.items(): print(k,v['cls'],len(v['fields']))
