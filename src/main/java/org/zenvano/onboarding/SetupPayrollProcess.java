/*
 * Defines and builds a payroll-setup workflow for one employee, run as the
 * "onboarding.setupPayroll" process. legacyProcess assembles the graph node by node: start, an OR
 * split, three work-item tasks that fill in payment date, vacation days and tax rate, an OR join,
 * an action that packs those three results into a Payroll, and an end node. createInstance pairs a
 * SetupPayrollModel with a fresh runtime, so the model carries the employee in and the payroll
 * out. Nodes are declared first and wired by id afterwards, so ids in the connection calls must
 * match those given to the node factories.
 */
package org.zenvano.onboarding;

import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import org.jbpm.process.core.datatype.impl.type.ObjectDataType;
import org.jbpm.ruleflow.core.RuleFlowProcessFactory;
import org.jbpm.ruleflow.core.factory.ActionNodeFactory;
import org.jbpm.ruleflow.core.factory.EndNodeFactory;
import org.jbpm.ruleflow.core.factory.JoinFactory;
import org.jbpm.ruleflow.core.factory.SplitFactory;
import org.jbpm.ruleflow.core.factory.StartNodeFactory;
import org.jbpm.ruleflow.core.factory.WorkItemNodeFactory;
import org.kie.submarine.Model;
import org.kie.submarine.process.impl.AbstractProcess;
import org.zenvano.Application;

@Singleton
@Named("onboarding.setupPayroll")
public class SetupPayrollProcess extends AbstractProcess<org.zenvano.onboarding.SetupPayrollModel> {

    Application app;

    public SetupPayrollProcess() {
        this( new Application() );
    }

    /**
     * Passes the application's process configuration to the base class, so process-level settings
     * come from the given Application rather than from this class.
     */
    public SetupPayrollProcess(Application app) {
        super(app.config().process());
        this.app = app;
    }

    @Override
    public SetupPayrollProcessInstance createInstance( org.zenvano.onboarding.SetupPayrollModel value ) {
        return new SetupPayrollProcessInstance(this, value, createLegacyProcessRuntime());
    }

    @Override
    public org.zenvano.onboarding.SetupPayrollModel  createModel() {
        return new org.zenvano.onboarding.SetupPayrollModel();
    }

    /**
     * Generic entry point; casts to SetupPayrollModel and fails with ClassCastException for any
     * other Model type.
     */
    @Override
    public SetupPayrollProcessInstance createInstance( Model value ) {        
        return createInstance( (org.zenvano.onboarding.SetupPayrollModel) value);
    }

    protected org.kie.api.definition.process.Process legacyProcess() {
        RuleFlowProcessFactory factory = RuleFlowProcessFactory.createProcess("onboarding.setupPayroll");
        // Declares the five process variables; the work-item mappings and the action below read
        // and write them by these exact names.
        factory
        
        .variable( "employee", new ObjectDataType("org.zenvano.onboarding.Employee") )
        
        .variable( "payroll", new ObjectDataType("org.zenvano.onboarding.Payroll") )
        
        .variable( "vacationDays", new ObjectDataType("java.lang.Integer") )
        
        .variable( "taxRate", new ObjectDataType("java.lang.Double") )
        
        .variable( "paymentDate", new ObjectDataType("java.util.Date") )
        
        .name( "setupPayroll" )
        .packageName( "org.zenvano.onboarding" )
        .dynamic( false )
        .version( "1.0" )
        .visibility( "Private" )
        
        .metaData( "Documentation", "Calculates payroll related data such as vacation days, tax rate, payment date, etc" )
        .metaData( "TargetNamespace", "http://www.omg.org/bpmn20" );

        // Payment date is the only task reached conditionally: its split branch is taken only for
        // US employees.
        WorkItemNodeFactory workItemNode1 = factory.workItemNode(1L);
        workItemNode1.name( "Calculate payment date" )
            .workName( "CalculatePaymentDate" )
            .workParameter( "TaskName", "CalculatePaymentDate" )
            .workParameter( "Model", "onboarding" )
            .workParameter( "Decision", "paymentDate" )
            .workParameter( "Namespace", "test" )
        .inMapping("employee", "employee")
        .outMapping("paymentDate", "paymentDate")
        
        .done();
        JoinFactory joinNode2 = factory.joinNode(2L);
        joinNode2.name( "Split" )
            .type( org.jbpm.workflow.core.node.Join.TYPE_OR )
        .done();
        // An OR split follows every outgoing branch whose constraint is true. For a US employee
        // all three tasks run; for any other country only vacation days and tax rate run.
        SplitFactory splitNode3 = factory.splitNode(3L);
        splitNode3.name( "Split" )
            .type( org.jbpm.workflow.core.node.Split.TYPE_OR )
        .constraint( 1L, "_B94F71D7-E34E-4513-B06D-33F6EF74C9E6", "DROOLS_DEFAULT", "java", 
                        (org.kie.api.runtime.process.ProcessContext kcontext) -> {
                Employee employee = (Employee) kcontext.getVariable("employee");
                // Requires employee, its address and country to be non-null; "us" matches as well
                // as "US".
                return employee.getAddress().getCountry().equalsIgnoreCase("US"); 
            }, 0 )
        .constraint( 6L, "_622BF92E-6590-44B6-B83D-10C0D8067D09", "DROOLS_DEFAULT", "java", 
                        (org.kie.api.runtime.process.ProcessContext kcontext) -> {
                return true; 
            }, 0 )
        .constraint( 4L, "_A9F2A40F-0EAD-4241-908B-F7A950DAC100", "DROOLS_DEFAULT", "java", 
                        (org.kie.api.runtime.process.ProcessContext kcontext) -> {
                return true; 
            }, 0 )
            .metaData("UniqueId", "_FC492E95-B79A-4EE3-B7FC-0A0197516421")
            .metaData("x", 253)
            .metaData("width", 56)
            .metaData("y", 213)
            .metaData("height", 56)
        .done();
        WorkItemNodeFactory workItemNode4 = factory.workItemNode(4L);
        workItemNode4.name( "Calculate vacation days" )
            .workName( "CalculateVacationDays" )
            .workParameter( "TaskName", "CalculateVacationDays" )
            .workParameter( "Model", "onboarding" )
            .workParameter( "Namespace", "test" )
            .workParameter( "Decision", "vacationDays" )
        .inMapping("employee", "employee")
        .outMapping("vacationDays", "vacationDays")
        
        .done();
        StartNodeFactory startNode5 = factory.startNode(5L);
        startNode5.name( "Start" )
        .done();
        WorkItemNodeFactory workItemNode6 = factory.workItemNode(6L);
        workItemNode6.name( "Calculate tax rate" )
            .workName( "CalculateTaxRate" )
            .workParameter( "TaskName", "CalculateTaxRate" )
            .workParameter( "Model", "onboarding" )
            .workParameter( "Decision", "taxRate" )
            .workParameter( "Namespace", "test" )
        .inMapping("employee", "employee")
        .outMapping("taxRate", "taxRate")
        
        .done();
        // Runs once the join passes and builds the payroll from the three computed values.
        ActionNodeFactory actionNode7 = factory.actionNode(7L);
        actionNode7.name( "Payroll setup" )
        .action( (org.kie.api.runtime.process.ProcessContext kcontext) -> {
                Integer vacationDays = (Integer) kcontext.getVariable("vacationDays");
                Double taxRate = (Double) kcontext.getVariable("taxRate");
                // For a non-US employee no task sets paymentDate, so this reads whatever value the
                // variable already held.
                Date paymentDate = (Date) kcontext.getVariable("paymentDate");
                Payroll empPayroll = new Payroll(vacationDays,
                        taxRate,
                        paymentDate);
                kcontext.setVariable("payroll", empPayroll);
            }
        )
        .done();
        EndNodeFactory endNode8 = factory.endNode(8L);
        endNode8.name( "End Event 1" )
            .terminate( false )
        .done();
        // Wiring: 5 → 3, then 3 → 1, 4 and 6; each of those → 2, then 2 → 7 → 8. The ids in the
        // split-to-task connections repeat the constraint ids above.
        factory.connection( 3L, 1L, "_B94F71D7-E34E-4513-B06D-33F6EF74C9E6" );
        factory.connection( 1L, 2L, "_344D9BF6-D173-4BEC-943B-5E4394A6B6C7" );
        factory.connection( 4L, 2L, "_FDBE0EF0-FA3E-4FEC-8568-7E7A79A5289E" );
        factory.connection( 6L, 2L, "_7597C8A1-CC2B-4345-99A2-3F3A71C1FDA1" );
        factory.connection( 5L, 3L, "_299404B8-2860-4F4D-B970-48F6B17DA3E9" );
        factory.connection( 3L, 4L, "_A9F2A40F-0EAD-4241-908B-F7A950DAC100" );
        factory.connection( 3L, 6L, "_622BF92E-6590-44B6-B83D-10C0D8067D09" );
        factory.connection( 2L, 7L, "_7B55F281-D560-4130-88C9-177C960E8682" );
        factory.connection( 7L, 8L, "SequenceFlow_3" );
        
        // Checks the assembled graph before it is returned, so an inconsistent definition is
        // rejected here instead of at run time.
        factory.validate();
        return factory.getProcess();
    }
}
