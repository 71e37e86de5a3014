/*
 * Acts as one callable whose behaviour is picked by kind: target is the object captured when the
 * dispatcher is built, and row is the argument passed to invoke. Each branch casts both to the
 * types it expects, so a mismatched pair fails with a cast error. Most branches run a side effect
 * and return Unit. Branches 1, 6, 9, 10 and 12 return a computed value, and branch 3 can return
 * null.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.TodayBiddingResultActivity
import com.quaranex.meeff.activity.TodayReportActivity
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.core.di.UnityAdsModule
import kotlinx.serialization.KSerializer

public class ActionDispatcher3(public val target:Any?,public val kind:Byte):Function1<Any?,Any?>{
  public override operator fun invoke(row:Any?):Any?{
    val result:Any?
    when(kind.toInt()){
      0->{
        val v=target as SnapshotSubscriptionManager
        val a=v.snapshot
        if(v.snapshot!=a)SnapshotChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
        val t2=v.workingWatchSet
        val u1=v.workingSoleWatchedObject
        // Watched objects are kept in a single field until a second one arrives, and only then
        // promoted to a set. For example, row A sets the sole object to A; row B moves A and B
        // into a new set and clears the sole field; row C is added to that set. The sole field
        // must stay null while the set exists.
        if(t2==null){
          if(u1==null)v.workingSoleWatchedObject=row
          else{
            val w=WatchedObjectSet()
            w.add(u1)
            w.add(row)
            v.workingWatchSet=w
            v.workingSoleWatchedObject=null
          }
        }else{
          if(u1!=null)SnapshotChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
          t2.add(row)
        }
        result=Unit
      }
      1->{
        result=(target as ValueTransformer).transform(ValueMapping.map((row as SourceValue).raw))
      }
      2->{
        val v=target as StateObserver
        // All read bookkeeping happens under the observer's lock, so the current scope, token and
        // reads map are read and updated together.
        synchronized(v.lock){
          val scopeMap=v.currentScopeMap!!
          val scope=scopeMap.currentScope!!
          val token=scopeMap.currentToken
          var reads=scopeMap.currentScopeReads
          // The reads map is created lazily and registered under the scope in scopeToValues. Later
          // reads in the same scope then reuse the same map instead of replacing it.
          if(reads==null){
            reads=ObjectIntMap()
            scopeMap.currentScopeReads=reads
            scopeMap.scopeToValues.set(scope,reads)
          }
          scopeMap.recordRead(row,token,scope,reads)
        }
        result=Unit
      }
      3->{
        val v=target as SpecialLikeDialog
        val w=row as String
        val p=GlobalApplication.getCurrentUser()
        // A missing user or a missing item counts as zero, which leads to the purchase dialog
        // rather than sending.
        var q=0
        val u=p?.getSpecialLikeItem()
        if(u!=null)q=u.getCount()
        if(q > 0){
          v.dismiss()
          val callback=v.onSend
          // When onSend is null, the dialog is still dismissed but the branch returns null instead
          // of Unit.
          result=if(callback!=null){
            callback.invoke(w)
            Unit
          }else null
        }else{
          RubyPurchaseDialog(v.activity).apply{
            onComplete=BranchedLambda(v,28)
            show()
          }
          result=Unit
        }
      }
      4->{
        val v=target as ProfileConfig
        val state=row as ProfileConfigState
        state.primarySlot.update(v.primaryValue as PrimaryConfigValue)
        state.extra=v.extra
        state.secondarySlot.update(v.secondaryValue as SecondaryConfigValue)
        result=Unit
      }
      5->{
        val v=target as (Any?,Any?)->Any?
        val p=FloatConverters.floatConverter
        val progress=row as AnimationProgress
        // The target receives the current value and the velocity converted back from its vector
        // form by the float converter.
        v.invoke((progress.valueState as ObservableValue).value,p.fromVector.invoke(progress.velocityVector))
        result=Unit
      }
      6->{
        val v=target as SpanStyle
        val range=row as AnnotationRange
        val a=range.item as AnnotationItem
        // Only annotations without a style get this SpanStyle attached. Styled annotations and
        // other item types come back as the same range.
        if(a is UrlAnnotation&&(a.style==null)){
          val href=a.url
          result=range.copy(UrlAnnotation(href,v))
        }else if(a is LinkAnnotationBase&&(a.style==null)){
          val tag=a.tag
          result=range.copy(LinkAnnotationBase(tag,v))
        }else result=range
      }
      7->{
        val activity:Activity=target as TodayBiddingResultActivity
        activity.finish()
        result=Unit
      }
      8->{
        val activity:Activity=target as TodayReportActivity
        // The canceled result is set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
        result=Unit
      }
      9->{
        result=ResultWrapper(target,6)
      }
      10->{
        result=ResultWrapper(target,5)
      }
      11->{
        val v=target as TripleElementSerializer
        val m=row as DescriptorBuilder
        // Elements are declared in the order first, second, third, which fixes their element
        // indexes in the descriptor.
        m.element("first",v.firstSerializer.descriptor)
        m.element("second",(v.secondSerializer as KSerializer<*>).descriptor)
        m.element("third",(v.thirdSerializer as KSerializer<*>).descriptor)
        result=Unit
      }
      12->{
        result=UnityAdsModule.b(target as DiagnosticEventRepository,row as Throwable)
      }
      13->{
        val v=target as VisitorDashboardFragment
        val mode=row as String
        // "tab_mode_invisible" selects tab 0 and "tab_mode_visible" selects tab 1. Any other
        // string leaves the tabs as they are.
        if(mode == "tab_mode_invisible"){
          val tabs=v.viewBinding.titleTabLayout as TabLayout
          tabs.selectTab(tabs.getTabAt(0),true)
        }else if(mode == "tab_mode_visible"){
          val tabs=v.viewBinding.titleTabLayout as TabLayout
          tabs.selectTab(tabs.getTabAt(1),true)
        }
        result=Unit
      }
      else->{
        // Every kind not matched above, including any value from 14 upward, appends a numbered
        // item built from the integer row.
        val v=target as SnapshotStateList<Any>
        v.add(NumberedItem(row as Int))
        result=Unit
      }
    }
    return result
  }
}
